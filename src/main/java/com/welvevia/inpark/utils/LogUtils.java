package com.welvevia.inpark.utils;

import android.util.Log;

/**
 * Debug logging of the older screens, under one tag unless a tag is given.
 */
public class LogUtils {

    private static final String TAG = "inpark";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
