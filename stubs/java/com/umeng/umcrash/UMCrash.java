// Plain stand-in for the Umeng crash-reporting service, written for this app: only the members the app calls.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String message, String type) {
        Log.e("UMCrash", type + ": " + message);
    }
}
