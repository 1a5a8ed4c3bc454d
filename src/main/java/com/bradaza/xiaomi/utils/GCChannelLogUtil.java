/*
 * Logs debug lines under one fixed tag, and exceptions, with their stack trace, under a tag the
 * caller gives.
 */
package com.bradaza.xiaomi.utils;

import android.util.Log;

public class GCChannelLogUtil {

    private static final String TAG = "GCChannelXiaomi";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
