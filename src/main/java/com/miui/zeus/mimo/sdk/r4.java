/*
 * Keeps one process-wide context, which is null until a(Context) stores the application context of
 * whatever it is given.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public final class r4 {

    private static Context applicationContext;

    public static Context a() {
        return applicationContext;
    }

    public static void a(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
