/*
 * Mirrors the order-list reply as nested classes filled by Gson. data holds one page: its list
 * holds the orders and pages the page count.
 */
package com.branevel.sbzj.liwushuo.model;

import java.util.List;

public class OrderListModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * There are only getters because Gson sets the private fields directly by name, so the field
     * names must match the reply's keys.
     */
    public static class DataBean {
        private List<ListBean> list;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public static class ListBean {
            /**
             * KillAdapter shows id as the order number of a row.
             */
            private String id;
            private String taskId;
            private int orderType;
            private long sevenDayTimestamp;
            private String giftName;
            private String giftPic;
            /**
             * Prices arrive as strings, and KillAdapter turns them into two-decimal text, showing
             * anything unparsable as 0.00.
             */
            private String transactionPrice;
            private String returnThePrice;

            public String getId() {
                return id;
            }

            public String getTaskId() {
                return taskId;
            }

            public int getOrderType() {
                return orderType;
            }

            public long getSevenDayTimestamp() {
                return sevenDayTimestamp;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getGiftPic() {
                return giftPic;
            }

            public String getTransactionPrice() {
                return transactionPrice;
            }

            public String getReturnThePrice() {
                return returnThePrice;
            }
        }
    }
}
