/* Stand-in for the channel's ad SDK (an ad service), which cannot be had here. */
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onFailed(int errorCode);

    void onSuccess();
}
