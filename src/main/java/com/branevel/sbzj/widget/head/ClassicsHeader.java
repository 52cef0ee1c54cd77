/*
 * A centered text view used as a refresh header whose header view is itself; it shows a fixed
 * refreshing message with equal top and bottom padding.
 */
package com.branevel.sbzj.widget.head;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The refresh header: a line of text shown while the list refreshes.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        // This is 12dp in pixels: a density of 2.0 gives 24, and the int cast drops any fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public View getView() {
        return this;
    }
}
