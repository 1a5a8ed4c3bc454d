/* Stand-in for the ad SDK's reward video (an ad service): loading succeeds and a show reports shown, reward, closed. */
package com.xiaomi.ad.mediation.rewardvideo;

import android.app.Activity;
import android.text.TextUtils;

public class RewardVideoAd {

    public interface Listener {
        void onLoaded(RewardVideoAd ad);

        void onShown();

        void onReward();

        void onClosed();

        void onError(int code, String msg);
    }

    private final String adId;
    private final Listener listener;

    public RewardVideoAd(String adId, Listener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(adId)) {
            listener.onError(-1, "no ad id");
        } else {
            listener.onLoaded(this);
        }
    }

    public void show(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onShown();
                listener.onReward();
                listener.onClosed();
            }
        });
    }
}
