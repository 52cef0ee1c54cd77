/*
 * An empty frame layout with only the two-argument constructor, the one used when a layout is
 * inflated from XML.
 */
package com.branevel.sbzj.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
