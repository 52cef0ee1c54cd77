/*
 * Reads and writes strings in the private preferences file config, where AppUtils.getToken finds
 * the token; a missing key yields the caller's default.
 */
package com.branevel.sbzj.common;

import android.content.Context;

public class SPUtils {

    private static final String FILE_NAME = "config";

    public static String getStringData(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveStringData(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
