/*
 * Activity that only shows the network setup layout under a fixed title, adding nothing beyond
 * what the base activity does.
 */
package com.branevel.sbzj.liwushuo.network;

import android.os.Bundle;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseLwsActivity;

public class NetworkSetupActivity extends BaseLwsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_setup);
        setTitle("未连接到互联网");
    }

}
