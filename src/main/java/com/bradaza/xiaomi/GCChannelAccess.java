/*
 * Adapts the MiCommplatform game SDK and the MiMoNewSdk ad SDK to the GCChannelBaseAccess hooks,
 * turning each SDK result into a framework callback whose message is built from RETURN_MSG with
 * the result code. channelInit must run first: it parses the channel JSON into APP_ID, isShowAd
 * and the orientation flag, and keeps the activity that channelLogin later passes to the ad SDK. A
 * successful login stores the session, and channelExit checks it to choose between the SDK exit
 * flow and the base class exit. Role data sent on login or role creation is merged into instance
 * fields, and showAd sends splash and reward requests to their ad classes by type.
 */
package com.bradaza.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.bradaza.gcframework.GCChannelBaseAccess;
import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.callback.GCChannelLoginCallback;
import com.bradaza.gcframework.callback.GCChannelLogoutCalback;
import com.bradaza.gcframework.callback.GCChannelPayCallback;
import com.bradaza.xiaomi.adactivity.SplashActivity;
import com.bradaza.xiaomi.adactivity.XiaomiRewardVideoAd;
import com.bradaza.xiaomi.adutil.GCContent;
import com.bradaza.xiaomi.utils.GCChannelLogUtil;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GCChannelAccess extends GCChannelBaseAccess {

    /**
     * Log tag for the ad SDK initialisation results in channelLogin.
     */
    private static String TAG = GCChannelAccess.class.getSimpleName();

    /**
     * Activity saved by channelInit and passed to MiMoNewSdk.init in channelLogin, so channelLogin
     * relies on init having run.
     */
    private Activity mContext;

    /**
     * Session id from the last successful login; stays null until then, which sends channelExit to
     * the base class implementation.
     */
    private String SESSION;

    //认证标识-角色id
    private String roleId = "";
    //认证标识-角色名
    private String roleName = "";
    //认证标识-等级
    private int roleLevel = 0;
    //认证标识-服务器名
    private String serverName = "";
    //认证标识-服务器id
    private String serverId = "";
    //认证标识-游戏币余额
    private String balance = "";
    //认证标识-部落名称
    private String partyName = "";
    //认证标识-vip等级
    private int gamerVip = 0;
    //横屏竖屏
    private Boolean APP_ORITATION;

    /**
     * Ad app id from "channel_appId", used only for ad SDK initialisation.
     */
    private String APP_ID;

    /**
     * Read from "channel_isShowAd"; while false, which is also the state before channelInit,
     * channelLogin skips ad SDK initialisation.
     */
    private boolean isShowAd = false;

    /**
     * 渠道类型
     */
    private final static String CHANNEL_TYPE = "";

    /**
     * 支付类型
     */
    private final static String PAY_TYPE = "";

    /**
     * Reads the three required channel keys; any missing or mistyped key raises JSONException, so
     * the callback gets failure code 3 and onUserAgreed is never called.
     */
    @Override
    public void channelInit(final Activity context, String channelParams, GCChannelCallback gcChannelCallback) {
        mContext = context;
        try {
            JSONObject object = new JSONObject(channelParams);
            // Boolean.valueOf(String) is true only for "true" in any letter case, so "1" or "yes"
            // gives false rather than an error.
            APP_ORITATION = Boolean.valueOf(object.getString("channel_isLandscape"));
            APP_ID = object.getString("channel_appId");
            isShowAd =  object.getBoolean("channel_isShowAd");
        } catch (JSONException e) {
            String error_msg = String.format(RETURN_MSG, 3, "");
            gcChannelCallback.onFailed(error_msg);
            return;
        }
        // Reached only after every key parsed, so the SDK user-agreement call happens once per
        // successful init, before success code 0 is reported.
        MiCommplatform.getInstance().onUserAgreed(context);
        gcChannelCallback.onSuccess(String.format(RETURN_MSG, 0, ""));
    }

    /**
     * Resolves the app label through its resource id; an app whose label is a literal string has
     * labelRes 0, getString then throws, and the method returns "".
     */
    public String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Starts the SDK login and, when ads are enabled, initialises the ad SDK straight away without
     * waiting for the login result.
     */
    @Override
    public void channelLogin(final Activity context, final GCChannelLoginCallback gcChannelLoginCallback) {
        MiCommplatform.getInstance().miLogin(context, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(final int returnCode, final MiAccountInfo miAccountInfo) {
                // The login listener's result is handed to the UI thread, so the framework
                // callback always runs there.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GCChannelLogUtil.d("Login Finish ReturnCode: "
                                + returnCode
                                + Thread.currentThread().toString());
                        String error_msg = null;
                        // Code 0 reports success; -12 and -102 are reported as cancellation;
                        // -18006 and every other code as failure, each with the raw code in
                        // RETURN_MSG.
                        switch (returnCode) {
                            case 0: //登陆成功
                                String uid = miAccountInfo.getUid(); // 获取小米通行证ID
                                // Kept for channelExit and sent to the game as the "session" entry
                                // of RETURN_DATA; the second onSuccess argument is always null
                                // here.
                                SESSION = miAccountInfo.getSessionId(); // 获取session
                                String extendMsg = String.format(RETURN_DATA, "session", SESSION);
                                gcChannelLoginCallback.onSuccess(uid, null, extendMsg);
                                break;
                            case -18006:
                                error_msg = String.format(RETURN_MSG, returnCode, "");
                                gcChannelLoginCallback.onFailed(error_msg);
                                break;
                            case -12:
                                error_msg = String.format(RETURN_MSG, returnCode, "");
                                gcChannelLoginCallback.onCancel(error_msg);
                                break;
                            case -102:
                                error_msg = String.format(RETURN_MSG, returnCode, "");
                                gcChannelLoginCallback.onCancel(error_msg);
                                break;
                            default:
                                error_msg = String.format(RETURN_MSG, returnCode, "");
                                gcChannelLoginCallback.onFailed(error_msg);
                                break;
                        }
                    }
                });
            }
        });
        // Uses mContext from channelInit and the label from getAppName; the outcome is only logged
        // and never reaches the login callback.
        if (isShowAd){
            MiMoNewSdk.init(mContext, APP_ID, getAppName(context), new MIMOAdSdkConfig.Builder()
                            .setDebug(true)
                            .build(),
                    new IMediationConfigInitListener() {
                        @Override
                        public void onFailed(int errorCode) {
                            Log.d(TAG, "onFailed: " + errorCode);
                        }

                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "onSuccess: ");
                        }
                    });
        }
    }

    /**
     * Only "login" and "createRole" are handled; any other type is ignored. Each field changes
     * only if its key is present, so {"roleId":"7"} updates roleId and keeps every other stored
     * value.
     */
    @Override
    public void channelSubmitExtendData(String dataType, String info) {
        if ("login".equals(dataType) || "createRole".equals(dataType)) {
            try {
                JSONObject jo = new JSONObject(info);
                if (jo.has("roleId")) roleId = jo.optString("roleId");
                if (jo.has("roleName")) roleName = jo.optString("roleName");
                if (jo.has("userLevel")) roleLevel = jo.optInt("userLevel");
                if (jo.has("gameServerId")) serverId = jo.optString("gameServerId");
                if (jo.has("gameServerName")) serverName = jo.optString("gameServerName");
                if (jo.has("balance")) balance = jo.optString("balance");
                if (jo.has("partyName")) partyName = jo.optString("partyName");
                if (jo.has("vipLevel")) gamerVip = jo.optInt("vipLevel");
            } catch (JSONException e) {
                GCChannelLogUtil.e(CHANNEL_LOG_TAG, e);
            }
        }
    }

    /**
     * Only the order id and ChannelProductID reach the SDK; name, description, price, extendMsg
     * and notifyUrl are not passed on.
     */
    @Override
    public void channelPayment(Activity activity, String gcOrderId, String goodsName, String goodsDesc, int goodsPrice, String extendMsg, String ChannelProductID, String notifyUrl, final GCChannelPayCallback gcChannelPayCallback) {
        MiBuyInfo buyInfo = new MiBuyInfo();
        buyInfo.setCpOrderId(gcOrderId);
        buyInfo.setProductCode(ChannelProductID);
        // Every purchase is one unit of the product code.
        buyInfo.setCount(1);
        try {
            MiCommplatform.getInstance().miUniPay(activity, buyInfo, new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int code) {
                    GCChannelLogUtil.d("Pay Finish ReturnCode:" + code);
                    String msgError = null;
                    // Code 0 is success, -18004 cancellation, and -18003, -18006 and any other
                    // code failure.
                    switch (code) {
                        case 0:
                            msgError = String.format(RETURN_MSG, code, "");
                            // Success returns the caller's own gcOrderId together with the
                            // formatted message.
                            gcChannelPayCallback.onSuccess(gcOrderId, msgError);
                            break;
                        case -18004:
                            msgError = String.format(RETURN_MSG, code, "");
                            gcChannelPayCallback.onCancel(msgError);
                            break;
                        case -18003:
                            msgError = String.format(RETURN_MSG, code, "");
                            gcChannelPayCallback.onFailed(msgError);
                            break;
                        case -18006:
                            msgError = String.format(RETURN_MSG, code, "");
                            gcChannelPayCallback.onFailed(msgError);
                            break;
                        default:
                            msgError = String.format(RETURN_MSG, code, "");
                            gcChannelPayCallback.onFailed(msgError);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // An exception thrown while starting miUniPay is only logged; no payment callback is
            // made for it.
            GCChannelLogUtil.e(CHANNEL_LOG_TAG, e);
        }
    }

    /**
     * With a session from login the SDK exit flow decides the result: code 10001 becomes success
     * with code 0, any other code cancel with code 2.
     */
    @Override
    public void channelExit(Activity gameContext, final GCChannelLogoutCalback gcChannelExitCalback) {
        if (!TextUtils.isEmpty(SESSION)) {
            MiCommplatform.getInstance().miAppExit(gameContext, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    if (code == 10001) {
                        String errorMsg = String.format(RETURN_MSG, 0, "");
                        gcChannelExitCalback.onSuccess(errorMsg);
                    } else {
                        String errorMsg = String.format(RETURN_MSG, 2, "");
                        gcChannelExitCalback.onCancel(errorMsg);
                    }
                }
            });
        } else {
            // No login has succeeded in this instance, so exit is left to the base class.
            super.channelExit(gameContext, gcChannelExitCalback);
        }
    }

    /**
     * 渠道类型
     */
    @Override
    public String getChannelType() {
        return CHANNEL_TYPE;
    }

    /**
     * AD_TYPE must be "splashAD" or "rewardAD" and must also be a key in adIdParams; e.g.
     * "rewardAD" with {"rewardAD":"r1"} stores r1 in GCContent and shows the reward ad.
     */
    @Override
    public void showAd(Activity gameContext, String AD_TYPE, String AD_CODE, String adIdParams, GCADChannelCallback gcADChannelCallback) {
        try {
            JSONObject jsonObject = new JSONObject(adIdParams);
            if ("splashAD".equals(AD_TYPE) && jsonObject.has(AD_TYPE)) {
                GCContent.gcAdSplashID = jsonObject.getString(AD_TYPE);
                SplashActivity.start(gameContext, gcADChannelCallback);
            } else if ("rewardAD".equals(AD_TYPE) && jsonObject.has(AD_TYPE)) {
                GCContent.gcAdRewardID = jsonObject.getString(AD_TYPE);
                XiaomiRewardVideoAd.getInstance().showAd(gameContext,GCContent.gcAdRewardID,gcADChannelCallback);
            } else {
                // An unknown type, a missing key or unparsable JSON all end in onAdError(0, "0").
                gcADChannelCallback.onAdError(0,"0");
            }
        } catch (Exception e) {
            e.printStackTrace();
            gcADChannelCallback.onAdError(0,"0");
        }
    }
}
