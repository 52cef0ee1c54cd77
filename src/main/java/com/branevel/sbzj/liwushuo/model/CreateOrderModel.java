/*
 * Carries a reply's code and message; AppUtils.login checks code for 10000.
 */
package com.branevel.sbzj.liwushuo.model;

public class CreateOrderModel {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
