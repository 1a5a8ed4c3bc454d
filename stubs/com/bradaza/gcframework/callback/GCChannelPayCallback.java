/* Stand-in for the host game-channel framework's callback that the game hands the plug-in. */
package com.bradaza.gcframework.callback;

public interface GCChannelPayCallback {
    void onSuccess(String orderId, String msg);

    void onCancel(String msg);

    void onFailed(String msg);
}
