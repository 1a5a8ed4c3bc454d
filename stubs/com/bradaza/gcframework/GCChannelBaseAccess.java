/*
 * Stand-in for the host game-channel framework's base class, which the game hands each channel plug-in.
 * It holds the answer formats, the log tag and a default exit; the framework itself is not part of this project.
 */
package com.bradaza.gcframework;

import android.app.Activity;

import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.callback.GCChannelLoginCallback;
import com.bradaza.gcframework.callback.GCChannelLogoutCalback;
import com.bradaza.gcframework.callback.GCChannelPayCallback;

public abstract class GCChannelBaseAccess {

    protected static final String RETURN_MSG = "{\"code\":%d,\"msg\":\"%s\"}";

    protected static final String RETURN_DATA = "{\"%s\":\"%s\"}";

    protected static final String CHANNEL_LOG_TAG = "GCChannel";

    public abstract void channelInit(Activity context, String channelParams, GCChannelCallback callback);

    public abstract void channelLogin(Activity context, GCChannelLoginCallback callback);

    public abstract void channelSubmitExtendData(String dataType, String info);

    public abstract void channelPayment(Activity activity, String gcOrderId, String goodsName, String goodsDesc,
            int goodsPrice, String extendMsg, String channelProductID, String notifyUrl, GCChannelPayCallback callback);

    public void channelExit(Activity gameContext, GCChannelLogoutCalback callback) {
        callback.onSuccess(String.format(RETURN_MSG, 0, ""));
    }

    public abstract String getChannelType();

    public abstract void showAd(Activity gameContext, String adType, String adCode, String adIdParams,
            GCADChannelCallback callback);
}
