package com.miui.zeus.mimo.sdk;

import android.content.Context;

public final class r4 {

    private static Context a;

    public static Context a() {
        return a;
    }

    public static void a(Context context) {
        a = context.getApplicationContext();
    }
}
