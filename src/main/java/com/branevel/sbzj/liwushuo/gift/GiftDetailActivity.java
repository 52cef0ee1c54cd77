/*
 * Shows the activity_gift_detail layout and sets the screen title; it loads no data and handles no
 * input.
 */
package com.branevel.sbzj.liwushuo.gift;

import android.os.Bundle;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseLwsActivity;

public class GiftDetailActivity extends BaseLwsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        setTitle("礼品详情");
    }
}
