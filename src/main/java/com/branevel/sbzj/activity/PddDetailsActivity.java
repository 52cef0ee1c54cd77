/*
 * Detail screen that inflates activity_pdd_details and then calls ButterKnife.bind on itself; the
 * layout must be set first so binding finds its views. The fields cover the banner, prices,
 * coupon, store scores, share panel and a web view. onViewClicked finishes the screen only for the
 * view whose id is tv_left.
 */
package com.branevel.sbzj.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.branevel.sbzj.R;
import com.branevel.sbzj.utils.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class PddDetailsActivity extends AppCompatActivity {

    LinearLayout headView;
    TextView tvLeft;
    TextView tvTitle;
    Banner homeBanner;
    TextView titleTv;
    TextView storeNameTv;
    TextView afterCouponTv;
    TextView priceTv;
    SmartRefreshLayout refreshLayout;
    MyScrollView scrollView;
    TextView tvShare;
    TextView txt_left;
    TextView txt_left5;
    View zz;
    LinearLayout llShare;
    ImageView lll_vip;
    TextView tv_num;
    FrameLayout share_fl;
    ImageView iv;
    TextView title_share_tv;
    TextView tv_for_share;
    TextView after_coupon_share_tv;
    TextView price_share_tv;
    ImageView erweima_tv;
    TextView txtDesc;
    TextView txtPtj;
    View vLine;
    TextView detail;
    View tvFinish;
    TextView copyTaobaoBtn;
    TextView copyFriendsCicleBtn;
    TextView copyFriendsBtn;
    TextView txtFinish;
    TextView hh;
    TextView llRight;
    TextView storeSoldNum;
    TextView txtScore1;
    TextView txtScore2;
    TextView txtScore3;
    TextView hh2;
    WebView webDetail;
    TextView txt_coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdd_details);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // tv_left is the only handled id: finishing returns to the activity below. Every other
        // view id is ignored.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
