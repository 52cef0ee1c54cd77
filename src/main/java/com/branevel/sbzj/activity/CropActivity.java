/*
 * Shows the crop layout below the title bar that BaseLwsActivity adds, and puts the given title
 * into that bar.
 */
package com.branevel.sbzj.activity;

import android.os.Bundle;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseLwsActivity;

public class CropActivity extends BaseLwsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        setTitle("裁剪头像");
    }
}
