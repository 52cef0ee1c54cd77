/*
 * Request payload of identifiers plus an address list that starts empty rather than null.
 */
package com.branevel.sbzj.liwushuo.model;

import java.util.ArrayList;

public class TaskBody {
    public String imei;
    public String userId;
    public String giftId;
    public String taskId;
    public ArrayList<AddressBookModel> address = new ArrayList<>();
}
