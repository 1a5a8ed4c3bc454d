/*
 * Plays a reward video through RewardVideoAd. showAd builds an ad with the given id and a
 * listener, then calls load; the listener shows the ad on the given activity as soon as it loads,
 * and passes shown, reward, closed and error to the game's callback. Each call makes its own ad,
 * so the shared instance holds no state.
 */
package com.bradaza.xiaomi.adactivity;

import android.app.Activity;

import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.xiaomi.ad.mediation.rewardvideo.RewardVideoAd;

public class XiaomiRewardVideoAd {

    private static final XiaomiRewardVideoAd INSTANCE = new XiaomiRewardVideoAd();

    public static XiaomiRewardVideoAd getInstance() {
        return INSTANCE;
    }

    public void showAd(final Activity activity, String adId, final GCADChannelCallback callback) {
        new RewardVideoAd(adId, new RewardVideoAd.Listener() {
            @Override
            public void onLoaded(RewardVideoAd ad) {
                ad.show(activity);
            }

            @Override
            public void onShown() {
                callback.onAdShow();
            }

            @Override
            public void onReward() {
                callback.onAdReward();
            }

            @Override
            public void onClosed() {
                callback.onAdClose();
            }

            @Override
            public void onError(int code, String msg) {
                callback.onAdError(code, msg);
            }
        }).load();
    }
}
