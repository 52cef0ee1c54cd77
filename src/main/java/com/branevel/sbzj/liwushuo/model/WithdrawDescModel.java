/*
 * Holds a withdrawal summary response: success flag, int code, message and one DataBean of money
 * totals. Every amount is a string and the class does no arithmetic, so any sum or comparison of
 * the totals must parse them first.
 */
package com.branevel.sbzj.liwushuo.model;

public class WithdrawDescModel {

    private boolean success;
    private int code;
    private String message;
    /**
     * Null until set; callers should check it before reading any amount.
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
     * Eight amount fields, each reached only through its own getter and setter, with no link
     * between them in code.
     */
    public static class DataBean {

        /**
         * Amounts are strings, so a missing value is null rather than 0 and parsing must allow for
         * that.
         */
        private String commissionAll;
        private String principalAll;
        private String predictMoneyMoth;
        private String predictCommissionMoth;
        /**
         * estimate and practical are plain strings with no relation to the other fields enforced
         * here.
         */
        private String estimate;
        /**
         * Day figures come as a predicted and a real value, kept in separate fields the class
         * never compares.
         */
        private String predictCommissionDay;
        private String realCommissionDay;
        private String practical;

        public String getPredictCommissionDay() {
            return predictCommissionDay;
        }

        public void setPredictCommissionDay(String predictCommissionDay) {
            this.predictCommissionDay = predictCommissionDay;
        }

        public String getRealCommissionDay() {
            return realCommissionDay;
        }

        public void setRealCommissionDay(String realCommissionDay) {
            this.realCommissionDay = realCommissionDay;
        }

        public String getPrincipalAll() {
            return principalAll;
        }

        public void setPrincipalAll(String principalAll) {
            this.principalAll = principalAll;
        }

        public String getPredictMoneyMoth() {
            return predictMoneyMoth;
        }

        public void setPredictMoneyMoth(String predictMoneyMoth) {
            this.predictMoneyMoth = predictMoneyMoth;
        }

        public String getPredictCommissionMoth() {
            return predictCommissionMoth;
        }

        public void setPredictCommissionMoth(String predictCommissionMoth) {
            this.predictCommissionMoth = predictCommissionMoth;
        }

        public String getCommissionAll() {
            return commissionAll;
        }

        public void setCommissionAll(String commissionAll) {
            this.commissionAll = commissionAll;
        }

        public String getEstimate() {
            return estimate;
        }

        public void setEstimate(String estimate) {
            this.estimate = estimate;
        }

        public String getPractical() {
            return practical;
        }

        public void setPractical(String practical) {
            this.practical = practical;
        }
    }
}
