/*
 * A TextView subclass that only passes context and attributes through, so layouts can declare it.
 */
package com.branevel.sbzj.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
