/* Stand-in for the channel's ad SDK (an ad service), which cannot be had here. */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.miui.zeus.mimo.sdk.r4;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {

    /** Hands the context on to the SDK's own parts (r4) and answers success. */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
            IMediationConfigInitListener listener) {
        r4.a(context);
        if (config.debug) {
            Log.d("MiMoNewSdk", "init appId=" + appId + " appName=" + appName);
        }
        listener.onSuccess();
    }
}
