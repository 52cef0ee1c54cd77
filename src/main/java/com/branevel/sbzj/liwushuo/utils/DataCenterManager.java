/*
 * One shared instance reads and writes strings in the private preferences file data_center. get
 * returns an empty string for a missing key. save writes to disk in the background, but later
 * reads see the new value at once.
 */
package com.branevel.sbzj.liwushuo.utils;

import android.content.Context;

/**
 * Keeps the signed-in user's values under the keys of KeyFlag.
 */
public class DataCenterManager {

    private static final String FILE_NAME = "data_center";
    private static final DataCenterManager instance = new DataCenterManager();

    public static DataCenterManager Instance() {
        return instance;
    }

    public void save(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String get(Context context, String key) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
