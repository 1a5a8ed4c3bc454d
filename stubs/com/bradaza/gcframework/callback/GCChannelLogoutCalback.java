/* Stand-in for the host game-channel framework's callback that the game hands the plug-in. */
package com.bradaza.gcframework.callback;

public interface GCChannelLogoutCalback {
    void onSuccess(String msg);

    void onCancel(String msg);
}
