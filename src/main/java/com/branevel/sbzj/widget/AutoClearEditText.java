/*
 * An EditText that adds only the constructor that layout inflation uses.
 */
package com.branevel.sbzj.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class AutoClearEditText extends EditText {

    public AutoClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
