/*
 * Records every callback the plug-in answers through, so a test can compare a whole call sequence
 * with one list equality. The three onSuccess overloads differ only in how many arguments they
 * take, so their entries are told apart by word count: "onSuccess msg" for init, "onSuccess
 * orderId msg" for pay and "onSuccess uid token extendMsg" for login.
 */
package com.bradaza.xiaomi;

import com.bradaza.gcframework.callback.GCADChannelCallback;
import com.bradaza.gcframework.callback.GCChannelCallback;
import com.bradaza.gcframework.callback.GCChannelLoginCallback;
import com.bradaza.gcframework.callback.GCChannelLogoutCalback;
import com.bradaza.gcframework.callback.GCChannelPayCallback;

import java.util.ArrayList;
import java.util.List;

/** The game's side of every callback: keeps each answer, in order, as "name arguments". */
public class Answers implements GCChannelCallback, GCChannelLoginCallback, GCChannelPayCallback,
        GCChannelLogoutCalback, GCADChannelCallback {

    /**
     * Public and mutable so tests can read it and clear it between jobs; nothing in this class
     * ever empties it.
     */
    public final List<String> got = new ArrayList<>();

    private void add(String... parts) {
        // String.join writes a null part as the text null, so a login with no token is stored as
        // "onSuccess 42 null {...}".
        got.add(String.join(" ", parts));
    }

    @Override
    public void onSuccess(String msg) {
        add("onSuccess", msg);
    }

    @Override
    public void onSuccess(String uid, String token, String extendMsg) {
        add("onSuccess", uid, token, extendMsg);
    }

    @Override
    public void onSuccess(String orderId, String msg) {
        add("onSuccess", orderId, msg);
    }

    @Override
    public void onFailed(String msg) {
        add("onFailed", msg);
    }

    @Override
    public void onCancel(String msg) {
        add("onCancel", msg);
    }

    @Override
    public void onAdShow() {
        add("onAdShow");
    }

    @Override
    public void onAdClose() {
        add("onAdClose");
    }

    @Override
    public void onAdReward() {
        add("onAdReward");
    }

    @Override
    public void onAdError(int code, String msg) {
        // The code is turned into text, so onAdError(0, "0") is stored as "onAdError 0 0".
        add("onAdError", String.valueOf(code), msg);
    }
}
