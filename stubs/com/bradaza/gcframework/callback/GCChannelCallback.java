/* Stand-in for the host game-channel framework's callback that the game hands the plug-in. */
package com.bradaza.gcframework.callback;

public interface GCChannelCallback {
    void onSuccess(String msg);

    void onFailed(String msg);
}
