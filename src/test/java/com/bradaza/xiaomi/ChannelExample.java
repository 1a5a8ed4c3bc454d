/*
 * Runs the whole plug-in once under Robolectric, in the order a game would: init with ads on,
 * login, a call to l1, role data, a payment, a splash ad, a reward ad and exit. After each job it
 * prints and clears the collected answers. It asserts nothing; the output is for reading.
 */
package com.bradaza.xiaomi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bradaza.xiaomi.adactivity.SplashActivity;
import com.miui.zeus.mimo.sdk.l1;
import com.xiaomi.ad.mediation.splash.SplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: a game's Activity and Android around the real GCChannelAccess, each job in turn, every answer printed. */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    private final Answers answers = new Answers();

    /**
     * Clearing after printing makes each printed line show only the answers of that one job.
     */
    private void print(String job) {
        System.out.println(job + ": " + answers.got);
        answers.got.clear();
    }

    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        GCChannelAccess access = new GCChannelAccess();

        // channel_isShowAd true makes the login that follows also start the ad SDK, as
        // GCChannelAccessTest checks.
        access.channelInit(game, "{\"channel_isLandscape\":\"true\",\"channel_appId\":\"2882303\","
                + "\"channel_isShowAd\":true}", answers);
        print("init");
        access.channelLogin(game, answers);
        print("login");
        l1.c().a(location -> System.out.println("location: " + location));
        access.channelSubmitExtendData("createRole", "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"userLevel\":1}");
        print("role data");
        access.channelPayment(game, "order-1", "Gems", "60 gems", 600, "", "gems60", "", answers);
        print("pay");
        access.showAd(game, "splashAD", "1", "{\"splashAD\":\"splash-1\"}", answers);
        // Robolectric only records the Intent that the game started, so the splash activity is
        // built from it here, which makes onCreate run and the ad show.
        Robolectric.buildActivity(SplashActivity.class, shadowOf(game).getNextStartedActivity()).setup();
        // Moves the paused main looper forward by the splash display time so the delayed close
        // runs; without it only onAdShow would print.
        ShadowLooper.idleMainLooper(SplashAd.SHOW_MILLIS, TimeUnit.MILLISECONDS);
        print("splash ad");
        access.showAd(game, "rewardAD", "2", "{\"rewardAD\":\"reward-1\"}", answers);
        print("reward ad");
        access.channelExit(game, answers);
        print("exit");
        // The quotes make an empty channel type visible in the output.
        System.out.println("channel type: \"" + access.getChannelType() + "\"");
    }
}
