/*
 * Checks GCChannelAccess against the SDK classes under stubs, under Robolectric. Each test builds
 * a fresh game Activity, drives one plug-in job, and compares the answers that Answers recorded,
 * or the log and static state the job leaves. The answer codes in MiCommplatform are static, so
 * tests that change them rely on resetAnswerCodes to restore the defaults after each test.
 */
package com.bradaza.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bradaza.xiaomi.adactivity.SplashActivity;
import com.bradaza.xiaomi.adutil.GCContent;
import com.miui.zeus.mimo.sdk.MimoLocation;
import com.miui.zeus.mimo.sdk.l1;
import com.miui.zeus.mimo.sdk.r4;
import com.xiaomi.ad.mediation.splash.SplashAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GCChannelAccessTest {

    private Activity game;
    /**
     * These are instance fields, and JUnit makes a new instance per test, so they start empty
     * every time; the static state in GCContent, MiCommplatform and r4 does not reset this way.
     */
    private final GCChannelAccess access = new GCChannelAccess();
    private final Answers answers = new Answers();

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void resetAnswerCodes() {
        // These must match the initial values in MiCommplatform, so that a code set in one test
        // cannot leak into the next.
        MiCommplatform.loginCode = 0;
        MiCommplatform.payCode = -18003;
        MiCommplatform.exitCode = 10001;
    }

    private void init(boolean showAd) {
        // channel_isLandscape goes in as the string "true" and channel_isShowAd as a bare JSON
        // boolean.
        access.channelInit(game, "{\"channel_isLandscape\":\"true\",\"channel_appId\":\"2882303\","
                + "\"channel_isShowAd\":" + showAd + "}", answers);
    }

    private void initAndLogin(boolean showAd) {
        init(showAd);
        access.channelLogin(game, answers);
    }

    private static String msg(int code) {
        // The answer format the plug-in uses: msg(3) gives {"code":3,"msg":""}.
        return "{\"code\":" + code + ",\"msg\":\"\"}";
    }

    @Test
    public void initAnswersZeroOnGoodParamsAndThreeWhenAKeyIsMissing() {
        init(false);
        // The second init lacks channel_isLandscape and channel_isShowAd, and is expected to
        // answer onFailed with code 3.
        access.channelInit(game, "{\"channel_appId\":\"2882303\"}", answers);
        assertEquals(Arrays.asList("onSuccess " + msg(0), "onFailed " + msg(3)), answers.got);
    }

    @Test
    public void channelTypeIsTheGivenConstant() {
        assertEquals("", access.getChannelType());
    }

    @Test
    public void loginAnswersUidAndSession() {
        initAndLogin(false);
        // Entry 0 is the init answer. The pattern wants a numeric uid, a null token, and the
        // session id as a 36-character UUID inside {"session":...}.
        assertTrue(answers.got.get(1), answers.got.get(1)
                .matches("onSuccess \\d+ null \\{\"session\":\"[-0-9a-f]{36}\"\\}"));
    }

    @Test
    public void loginCodesMapToCancelOrFailed() {
        // There is no init here. -12 and -102 must answer onCancel, and -18006 and -1 onFailed,
        // each carrying its own code.
        for (int code : new int[]{-12, -102, -18006, -1}) {
            MiCommplatform.loginCode = code;
            access.channelLogin(game, answers);
        }
        assertEquals(Arrays.asList("onCancel " + msg(-12), "onCancel " + msg(-102),
                "onFailed " + msg(-18006), "onFailed " + msg(-1)), answers.got);
    }

    @Test
    public void loginWithAdsStartsTheAdSdkWithAppIdAndLabel() {
        initAndLogin(true);
        // r4 holds whatever context it was given, turned into the application context, so this
        // shows that the plug-in passed a context on to MiMoNewSdk.init.
        assertSame(RuntimeEnvironment.getApplication(), r4.a());
        // MiMoNewSdk logs this line only when the debug flag is set, so this also checks that the
        // plug-in turns debug on and passes "GC Channel" as the app name.
        assertEquals("init appId=2882303 appName=GC Channel", ShadowLog.getLogsForTag("MiMoNewSdk").get(0).msg);
    }

    @Test
    public void locationHelperAnswersNullOnceTheAdSdkStarted() {
        initAndLogin(true);
        List<MimoLocation> located = new ArrayList<>();
        // The test expects exactly one callback, carrying null, and b() to be null as well.
        l1.c().a(located::add);
        assertEquals(Collections.singletonList(null), located);
        assertNull(l1.c().b());
    }

    @Test
    public void roleDataWithBadJsonIsLoggedOnlyForLoginAndCreateRole() {
        access.channelSubmitExtendData("levelUp", "{bad");
        access.channelSubmitExtendData("createRole", "{bad");
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("GCChannel");
        assertEquals(1, logged.size());
        assertEquals(Log.ERROR, logged.get(0).type);
    }

    @Test
    public void payAnswersUnpaidPaidAndCancel() {
        // There is no init here. -18003 must answer onFailed, 0 onSuccess with the order id, and
        // -18004 onCancel.
        for (int code : new int[]{-18003, 0, -18004}) {
            MiCommplatform.payCode = code;
            access.channelPayment(game, "order-1", "Gems", "60 gems", 600, "", "gems60", "", answers);
        }
        assertEquals(Arrays.asList("onFailed " + msg(-18003), "onSuccess order-1 " + msg(0),
                "onCancel " + msg(-18004)), answers.got);
    }

    @Test
    public void exitWithoutLoginAnswersTheFrameworkDefault() {
        // After a login, exit code 0 answers onCancel (see the next test), so a success here shows
        // that this exit did not go by the SDK's code.
        MiCommplatform.exitCode = 0;
        access.channelExit(game, answers);
        assertEquals(Collections.singletonList("onSuccess " + msg(0)), answers.got);
    }

    @Test
    public void exitAfterLoginAnswersSuccessOnExitCodeElseCancel() {
        initAndLogin(false);
        // Drops the init and login answers, so only the two exits are compared.
        answers.got.clear();
        // The first exit uses the default 10001 and must answer success with code 0; after
        // exitCode is set to 0, the second must answer onCancel with code 2.
        access.channelExit(game, answers);
        MiCommplatform.exitCode = 0;
        access.channelExit(game, answers);
        assertEquals(Arrays.asList("onSuccess " + msg(0), "onCancel " + msg(2)), answers.got);
    }

    @Test
    public void splashAdShowsThenClosesAndFinishes() {
        access.showAd(game, "splashAD", "1", "{\"splashAD\":\"splash-1\"}", answers);
        // Robolectric records the started Intent instead of creating the activity, so the test
        // builds SplashActivity from it.
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        // The id must come from adIdParams under the adType key and sit in GCContent before the
        // activity starts, since SplashActivity reads it there.
        assertEquals("splash-1", GCContent.gcAdSplashID);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, started).setup();
        // onAdShow is already present after setup, because SplashAd.show calls it directly inside
        // onCreate.
        assertEquals(Collections.singletonList("onAdShow"), answers.got);
        // Moves the main looper forward by the display time so the posted close fires; finish()
        // then marks the activity as finishing.
        ShadowLooper.idleMainLooper(SplashAd.SHOW_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList("onAdShow", "onAdClose"), answers.got);
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void rewardAdShowsRewardsAndCloses() {
        access.showAd(game, "rewardAD", "2", "{\"rewardAD\":\"reward-1\"}", answers);
        assertEquals("reward-1", GCContent.gcAdRewardID);
        // All three answers arrive without running the looper, because runOnUiThread runs at once
        // when called on the main thread, which is where the test runs.
        assertEquals(Arrays.asList("onAdShow", "onAdReward", "onAdClose"), answers.got);
    }

    @Test
    public void adParamsThatAreNotJsonAnswerAnError() {
        access.showAd(game, "rewardAD", "2", "not json", answers);
        assertEquals(Collections.singletonList("onAdError 0 0"), answers.got);
    }
}
