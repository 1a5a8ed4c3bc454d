/* Stand-in for the channel's game-centre SDK (sign-in and billing service), which cannot be had here. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
