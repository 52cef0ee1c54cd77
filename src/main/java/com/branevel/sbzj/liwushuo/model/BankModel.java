package com.branevel.sbzj.liwushuo.model;

import java.util.List;

public class BankModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String bankName;

        public String getBankName() {
            return bankName;
        }

        /** The bank dialog shows each bank by its name. */
        @Override
        public String toString() {
            return bankName;
        }
    }
}
