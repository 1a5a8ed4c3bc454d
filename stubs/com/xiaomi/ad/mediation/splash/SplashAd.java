/* Stand-in for the ad SDK's splash ad (an ad service): it shows a plain solid-coloured view for a few seconds. */
package com.xiaomi.ad.mediation.splash;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    public static final long SHOW_MILLIS = 3000;

    public interface Listener {
        void onAdShow();

        void onAdClosed();

        void onAdError(int code, String msg);
    }

    public static void show(ViewGroup container, String adId, final Listener listener) {
        if (TextUtils.isEmpty(adId)) {
            listener.onAdError(-1, "no ad id");
            return;
        }
        View ad = new View(container.getContext());
        ad.setBackgroundColor(Color.rgb(255, 105, 0));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        ad.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        }, SHOW_MILLIS);
    }
}
