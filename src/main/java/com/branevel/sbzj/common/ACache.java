/*
 * Stores string values as files in an ACache folder under the app's cache directory, one file per
 * key, named by the key. get creates the folder and returns a new instance wrapping it, and put
 * replaces that file's whole content.
 */
package com.branevel.sbzj.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * File cache: each key is one file under the app's cache folder.
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(cacheDir, key));
            // The bytes are UTF-8. A null value is written as the text null.
            out.write(String.valueOf(value).getBytes(Charset.forName("UTF-8")));
        } catch (IOException e) {
            LogUtils.e("ACache", e.toString());
        } finally {
            // The stream is closed in finally, so it is released even when the write fails. A
            // failed write is only logged and never reaches the caller.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
