/*
 * Posts a runnable to run later on the main thread's looper.
 */
package com.miui.zeus.mimo.sdk;

import android.os.Handler;
import android.os.Looper;

public final class d5 {

    public static void a(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
