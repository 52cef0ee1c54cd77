/*
 * Shows the activity_retrieve_password layout and sets the screen title; no data or input is
 * handled here.
 */
package com.branevel.sbzj.login;

import android.os.Bundle;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseLwsActivity;

public class RetrievePasswordActvity extends BaseLwsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        setTitle("找回密码");
    }
}
