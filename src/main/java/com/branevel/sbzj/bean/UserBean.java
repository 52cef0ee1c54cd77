/*
 * Holds a user's uid, group id and token, each private and set once by the constructor.
 */
package com.branevel.sbzj.bean;

public class UserBean {

    private String uid;
    private String groupId;
    private String token;

    public UserBean(String uid, String groupId, String token) {
        this.uid = uid;
        this.groupId = groupId;
        this.token = token;
    }
}
