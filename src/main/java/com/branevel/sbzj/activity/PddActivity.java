/*
 * Inflates activity_pdd and then binds this activity with ButterKnife, so the views exist before
 * binding. onViewClicked finishes the screen whenever it is called, whichever view triggered it.
 */
package com.branevel.sbzj.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branevel.sbzj.R;
import com.branevel.sbzj.widget.AutoClearEditText;
import com.branevel.sbzj.widget.indicator.MagicIndicator;

public class PddActivity extends AppCompatActivity {

    TextView tvLeft;
    TextView tv_search;
    MagicIndicator tabBar;
    AutoClearEditText tv_title;
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdd);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }
}
