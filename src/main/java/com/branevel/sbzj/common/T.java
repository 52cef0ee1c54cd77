/*
 * Shows a short toast by passing the text on to ToastTools.showShort.
 */
package com.branevel.sbzj.common;

import android.content.Context;

import com.branevel.sbzj.liwushuo.utils.ToastTools;

public class T {

    public static void showShort(Context context, String msg) {
        ToastTools.showShort(context, msg);
    }
}
