/* Stand-in for the host game-channel framework's callback that the game hands the plug-in. */
package com.bradaza.gcframework.callback;

public interface GCADChannelCallback {
    void onAdShow();

    void onAdClose();

    void onAdReward();

    void onAdError(int code, String msg);
}
