/*
 * Holds a task-list response: success flag, string code, message and a list of DataBean rows, one
 * per task. Each row carries ids, prices and counts as strings, timing fields as numbers, and a
 * local isCheck selection flag that starts false. The class only stores and returns values through
 * getter and setter pairs; nothing computes remaining time or status from the timestamps.
 */
package com.branevel.sbzj.liwushuo.model;

import java.util.List;

public class TaskListModel {

    private boolean success;
    /**
     * A String here, unlike the int code in TaskGiftDetailModel and WithdrawDescModel.
     */
    private String code;
    private String message;
    /**
     * Null until set; an empty list and a null list are different cases for callers iterating
     * rows.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Selection state for one row, not a task field; starts false and changes only through
         * setCheck.
         */
        private boolean isCheck = false;
        /**
         * Ids are strings here but ints in TaskGiftDetailModel.DataBean, so matching rows across
         * the two needs a conversion.
         */
        private String taskId;
        private String giftId;
        private String commodityTitle;
        private String giftPic;
        private String theirPrice;//商品原价
        private String transactionPrice;//成交价格
        private String returnThePrice;//每单商品返现金额
        /**
         * Counts kept as strings, so callers must parse them before comparing residueNum with
         * orderNumber.
         */
        private String residueNum;//剩余订单
        private String orderNumber;//订单总数
        private String everySingleOneOrder;//每票一单
        private String cashDeposit;//好评保证金
        private String sharePictureType;
        private String sharePictureCommission;
        /**
         * Primitive long, so an unset value reads as 0 rather than null.
         */
        private long serverTime;
        /**
         * The class gives no meaning to the status values; it only stores them.
         */
        private int taskStatus;
        private String giftName;
        /**
         * Primitive long defaulting to 0, while TaskGiftDetailModel keeps the same field as
         * Object.
         */
        private long timeRemaining;
        /**
         * Boxed Long, so it can be null; assigning the getter result to a primitive long then
         * throws NullPointerException.
         */
        private Long publishTime;
        private Long finishTime;

        public String getSharePictureType() {
            return sharePictureType;
        }

        public void setSharePictureType(String sharePictureType) {
            this.sharePictureType = sharePictureType;
        }

        public String getSharePictureCommission() {
            return sharePictureCommission;
        }

        public void setSharePictureCommission(String sharePictureCommission) {
            this.sharePictureCommission = sharePictureCommission;
        }

        public long getServerTime() {
            return serverTime;
        }

        public void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

        /**
         * Getter and setter drop the is prefix of the field name: isCheck returns it and setCheck
         * writes it.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        /**
         * May return null, unlike the primitive serverTime and timeRemaining getters.
         */
        public Long getFinishTime() {
            return finishTime;
        }

        public Long getPublishTime() {
            return publishTime;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setPublishTime(Long publishTime) {
            this.publishTime = publishTime;
        }

        public void setFinishTime(Long finishTime) {
            this.finishTime = finishTime;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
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

        public String getResidueNum() {
            return residueNum;
        }

        public void setResidueNum(String residueNum) {
            this.residueNum = residueNum;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public long getTimeRemaining() {
            return timeRemaining;
        }

        public void setTimeRemaining(long timeRemaining) {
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
