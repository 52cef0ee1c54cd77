// Stand-in for the lljjcoder city picker DistrictBean, written for this app: only the members the app calls.
package com.lljjcoder.bean;

public class DistrictBean {
}
