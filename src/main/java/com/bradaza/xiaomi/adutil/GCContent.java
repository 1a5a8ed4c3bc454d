/*
 * Shared static ad ids; the splash activity reads gcAdSplashID when it shows.
 */
package com.bradaza.xiaomi.adutil;

public class GCContent {

    /**
     * 开屏广告id
     */
    public static String gcAdSplashID;

    /**
     * 激励视频广告id
     */
    public static String gcAdRewardID;
}
