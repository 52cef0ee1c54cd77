/*
 * Extends the adapter library's view holder with public slots for three countdown timers, so a
 * list item can keep the timer bound to it; nothing here starts, cancels or assigns them.
 */
package com.branevel.sbzj.liwushuo.model;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branevel.sbzj.liwushuo.utils.CustomCountDownOrder;
import com.branevel.sbzj.liwushuo.utils.MoneyBackCountdown;

public class LiwushuoViewHolder extends BaseViewHolder {

    public CustomCountDown timer;

    public CustomCountDownOrder customCountDownOrder;


    public MoneyBackCountdown moneyBackCountdown;


    public LiwushuoViewHolder(View view) {
        super(view);
    }
}
