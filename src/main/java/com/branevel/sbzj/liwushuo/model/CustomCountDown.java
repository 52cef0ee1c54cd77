/*
 * Counts down from a given duration, rewriting a TextView with the formatted remaining time on
 * every tick. When time runs out it shows a finish message and then calls an optional onTimeFinish
 * listener. The name and endMsg set by the longer constructor pick the tick suffix and the finish
 * text; the shorter constructor leaves both null.
 */
package com.branevel.sbzj.liwushuo.model;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.branevel.sbzj.liwushuo.utils.AppUtils;

public class CustomCountDown extends CountDownTimer {

    private TextView timeView;
    /**
     * Optional; when unset, finishing only updates the text.
     */
    private onTimeFinish onFinish;
    public int index = 0;
    private String name;// 名字
    private String endMsg;// 为空代表活动已结束:  有值代表显示 该值


    public CustomCountDown(long millisInFuture, long countDownInterval, TextView timeView) {
        super(millisInFuture, countDownInterval);
        this.timeView = timeView;
    }

    public CustomCountDown(long millisInFuture, long countDownInterval, TextView timeView, String name, String endMsg) {
        super(millisInFuture, countDownInterval);
        this.timeView = timeView;
        this.name = name;
        this.endMsg = endMsg;
    }

    public void setOnFinish(onTimeFinish onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A null or empty name gives the ending suffix; any name switches to the start suffix.
        if (TextUtils.isEmpty(name)) {
            timeView.setText(AppUtils.readableTimeInterval(millisUntilFinished)+"结束");
        } else {
            timeView.setText(AppUtils.readableTimeInterval(millisUntilFinished)+"开抢");
        }
    }

    @Override
    public void onFinish() {
        if (TextUtils.isEmpty(endMsg)) {
            timeView.setText("活动已结束");
        } else {
            timeView.setText(endMsg);
        }
        if (onFinish != null) {
            onFinish.onFinish();
        }
    }


}
