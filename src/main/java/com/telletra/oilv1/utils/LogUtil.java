package com.telletra.oilv1.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    // tag of every log line written by the app
    private static final String TAG = "oilv1";

    // writes a debug line
    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    // writes an error line
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    // writes an info line
    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
