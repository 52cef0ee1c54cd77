/*
 * Holds one task-gift detail response: a success flag, numeric code, message and a single nested
 * DataBean with the gift, pricing, order-count and sharing fields. Every field is reached only
 * through its getter and setter pair, with no validation or derived values, so whatever is stored
 * is returned unchanged. Prices and money fields are kept as strings, while ids and counts are
 * ints, unlike TaskListModel.DataBean which keeps ids and counts as strings.
 */
package com.branevel.sbzj.liwushuo.model;

public class TaskGiftDetailModel {

    private boolean success;
    /**
     * Code is an int here, while TaskListModel keeps its code as a String, so code checks cannot
     * be shared between the two.
     */
    private int code;
    private String message;
    /**
     * Stays null until set, so callers should check getData before reading from it.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Detail of one task's gift; the fields mirror TaskListModel.DataBean but with different types
     * for ids, counts and timeRemaining.
     */
    public static class DataBean {

        /**
         * Ids default to 0 when never set, which cannot be told apart from a real zero.
         */
        private int giftId;
        private String giftName;
        private String giftPic;
        private String commodityTitle;
        /**
         * Prices are strings, so any comparison or arithmetic needs parsing first and must cope
         * with null.
         */
        private String theirPrice;
        private String transactionPrice;
        private String returnThePrice;
        /**
         * Remaining and total order counts, per the comments on the matching TaskListModel fields;
         * both default to 0.
         */
        private int residueNum;
        private int taskId;
        /**
         * Typed as Object, so the stored value can be of any type; TaskListModel holds the same
         * field as a long.
         */
        private Object timeRemaining;
        private int orderNumber;
        private String taskNo;
        private String everySingleOneOrder;
        /**
         * Deposit is a string like the prices, so a null means it was never set.
         */
        private String cashDeposit;
        private String printOrder;
        private String content;
        private String sharePictureType;
        private String sharePictureCommission;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPrintOrder() {
            return printOrder;
        }

        public void setPrintOrder(String printOrder) {
            this.printOrder = printOrder;
        }

        public String getSharePictureCommission() {
            return sharePictureCommission;
        }

        public void setSharePictureCommission(String sharePictureCommission) {
            this.sharePictureCommission = sharePictureCommission;
        }

        public String getSharePictureType() {
            return sharePictureType;
        }

        public void setSharePictureType(String sharePictureType) {
            this.sharePictureType = sharePictureType;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getTaskNo() {
            return taskNo;
        }

        public void setTaskNo(String taskNo) {
            this.taskNo = taskNo;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getCommodityTitle() {
            return commodityTitle;
        }

        public void setCommodityTitle(String commodityTitle) {
            this.commodityTitle = commodityTitle;
        }

        public String getGiftPic() {
            return giftPic;
        }

        public void setGiftPic(String giftPic) {
            this.giftPic = giftPic;
        }

        public String getTheirPrice() {
            return theirPrice;
        }

        public void setTheirPrice(String theirPrice) {
            this.theirPrice = theirPrice;
        }

        public String getTransactionPrice() {
            return transactionPrice;
        }

        public void setTransactionPrice(String transactionPrice) {
            this.transactionPrice = transactionPrice;
        }

        public String getReturnThePrice() {
            return returnThePrice;
        }

        public void setReturnThePrice(String returnThePrice) {
            this.returnThePrice = returnThePrice;
        }

        public int getResidueNum() {
            return residueNum;
        }

        public void setResidueNum(int residueNum) {
            this.residueNum = residueNum;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        /**
         * Callers must check the runtime type before casting, since the setter accepts any object.
         */
        public Object getTimeRemaining() {
            return timeRemaining;
        }

        public void setTimeRemaining(Object timeRemaining) {
            this.timeRemaining = timeRemaining;
        }

        public String getEverySingleOneOrder() {
            return everySingleOneOrder;
        }

        public void setEverySingleOneOrder(String everySingleOneOrder) {
            this.everySingleOneOrder = everySingleOneOrder;
        }

        public String getCashDeposit() {
            return cashDeposit;
        }

        public void setCashDeposit(String cashDeposit) {
            this.cashDeposit = cashDeposit;
        }
    }
}
