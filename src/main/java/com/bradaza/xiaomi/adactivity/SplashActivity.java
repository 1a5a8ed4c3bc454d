/*
 * Shows a splash ad in a bare full-screen activity. start keeps the game's callback in a static
 * field and launches the activity; onCreate gives a fresh FrameLayout and GCContent.gcAdSplashID
 * to SplashAd.show. The listener passes show, close and error on to that callback, and finishes
 * the activity on close or error. start must come first, because the listener reads mCallback
 * whenever the ad reports.
 */
package com.bradaza.xiaomi.adactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.xiaomi.adutil.GCContent;
import com.xiaomi.ad.mediation.splash.SplashAd;

public class SplashActivity extends Activity {

    /**
     * Static, so the callback survives the jump from start, which has no instance, to onCreate of
     * the new activity; a later start replaces it for every splash activity.
     */
    private static GCADChannelCallback mCallback;

    public static void start(Activity activity, GCADChannelCallback callback) {
        mCallback = callback;
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        SplashAd.show(container, GCContent.gcAdSplashID, new SplashAd.Listener() {
            @Override
            public void onAdShow() {
                mCallback.onAdShow();
            }

            @Override
            public void onAdClosed() {
                mCallback.onAdClose();
                // The game is told first, and only then does the activity leave, so the screen
                // goes away only once the ad is done.
                finish();
            }

            @Override
            public void onAdError(int code, String msg) {
                mCallback.onAdError(code, msg);
                finish();
            }
        });
    }
}
