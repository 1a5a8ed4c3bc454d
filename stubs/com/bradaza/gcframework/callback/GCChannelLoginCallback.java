/* Stand-in for the host game-channel framework's callback that the game hands the plug-in. */
package com.bradaza.gcframework.callback;

public interface GCChannelLoginCallback {
    void onSuccess(String uid, String token, String extendMsg);

    void onFailed(String msg);

    void onCancel(String msg);
}
