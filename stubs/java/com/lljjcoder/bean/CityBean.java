// Stand-in for the lljjcoder city picker CityBean, written for this app: only the members the app calls.
package com.lljjcoder.bean;

public class CityBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
