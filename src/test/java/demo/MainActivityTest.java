/*
 * Checks MainActivity's start, lifecycle, SDK events and script entry points. sendEvent on the SDK
 * feeds numbered events to the activity's receiver. The tests then check the resulting toasts, log
 * lines, static fields and started intents.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewConfiguration;

import cn.uc.gamesdk.UCGameSdk;
import layaair.game.config.config;

public class MainActivityTest extends AppTestBase {

    private static void assertExited(MainActivity game) {
        assertTrue(game.isFinishing());
        assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * Sends both the down and the up event, as a real key press does, so a handler on either
     * action sees it.
     */
    private static void pressBack(MainActivity game) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void gameScreenHostsTheEngineUnderTheSplash() {
        // Makes the menu-key half of hasNavBar hold, so the start's navigation hiding can be
        // checked below.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // The engine is set up for a local bundle at that URL and is handed a runtime proxy.
        assertEquals(1, count("engine initialised with {localize=true, gameUrl=http://stand.alone.version/index.js} and a runtime proxy"));
        ViewGroup content = game.findViewById(android.R.id.content);
        // Two children: the engine's content view, and then the overlay from AdSdkUtil.initView,
        // which holds the banner container.
        assertEquals(2, content.getChildCount());
        assertSame(content.getChildAt(1), AdSdkUtil.mbannerAdContainer.getParent());
        assertTrue((game.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        // An init-failure event from the SDK shows the failure toast.
        UCGameSdk.defaultSdk().sendEvent(2, "init failed");
        idle();
        assertEquals(">> 初始化失败", ShadowToast.getTextOfLatestToast());

        JSBridge.hideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());

        // Two resumes are counted, because setup already resumed the activity once.
        controller.pause().resume().destroy();
        assertEquals(1, count("engine paused"));
        assertEquals(2, count("engine resumed"));
        assertEquals(1, count("engine destroyed"));
    }

    @Test
    public void consentStartsTheSdkOnce() throws Exception {
        // The ad SDK is marked ready in advance, so once consent sets the platform flag, initAD
        // starts one reward load.
        AdSdkUtil.hasInitADSDK = true;
        startGame();
        // Without stored consent, the start does not initialise the game SDK.
        assertEquals(0, count("initSdk"));
        AdSdkUtil.agreePrivacy();
        idle();
        assertEquals("1", MainActivity.getInfo("isAgreePrivacy", "0"));
        assertTrue(AdSdkUtil.isInitPlatform);
        assertEquals(1, count("load reward video"));
        // A second consent does not initialise the SDK again: exactly one initSdk in all.
        AdSdkUtil.agreePrivacy();
        idle();
        assertEquals(1, count("initSdk"));
    }

    @Test
    public void signInTellsTheScript() throws Exception {
        startGame();
        AdSdkUtil.login();
        idle();
        // Before consent, the SDK's login throws; AdSdkUtil.login catches the exception and logs
        // it.
        assertEquals(1, count("login失败"));
        AdSdkUtil.agreePrivacy();
        AdSdkUtil.login();
        idle();
        assertTrue(AdSdkUtil.isSignInSuc);
        assertFalse(AdSdkUtil.isSignIning);
        // After consent, sign-in succeeds offline, clears isSignIning and reports 1 to the script.
        assertEquals(1, count("离线登录成功"));
        assertEquals(1, count("AdSdkUtil.appLoginCallBack(1)"));

        // A sign-in event stores its session id as both the player id and the token.
        UCGameSdk.defaultSdk().sendEvent(4, "session-9");
        idle();
        assertEquals("session-9", DeviceIdUtil.playerId);
        assertEquals("session-9", DeviceIdUtil.token);
        UCGameSdk.defaultSdk().sendEvent(5, "denied");
        idle();
        assertEquals(">> 登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payResultsAreShown() throws Exception {
        startGame();
        Bundle data = new Bundle();
        data.putString("response", "order-3");
        UCGameSdk.defaultSdk().sendEvent(7, data);
        idle();
        assertEquals(">> 支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("callback data = order-3"));
        // The receiver writes result "00" into the same Bundle the event carried, which is why the
        // test can read it here.
        assertEquals("00", data.getString("result"));
        UCGameSdk.defaultSdk().sendEvent(8, "cancelled");
        idle();
        assertEquals(">> 支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountSwitchSignsOutEvenWhenLogoutFails() throws Exception {
        startGame();
        // The first round runs before consent, so logout fails as not initialised; the second
        // round logs out. Both rounds clear the sign-in state, and the consent at the end of the
        // loop readies the second round.
        for (String expected : new String[]{"logout失败未初始化", "logged out"}) {
            AdSdkUtil.isSignInSuc = true;
            DeviceIdUtil.playerId = DeviceIdUtil.token = "session-9";
            UCGameSdk.defaultSdk().sendEvent(23, "");
            idle();
            assertEquals(1, count(expected));
            assertFalse(AdSdkUtil.isSignInSuc);
            assertNull(DeviceIdUtil.playerId);
            assertNull(DeviceIdUtil.token);
            AdSdkUtil.agreePrivacy();
            idle();
        }
        // Each of the two switches tells the script ChangeAccount(0).
        assertEquals(2, count("AdSdkUtil.ChangeAccount(0)"));
    }

    @Test
    public void backAsksTheSdkBeforeExiting() throws Exception {
        // Without consent, back exits at once: the activity finishes and the home screen is
        // started.
        MainActivity early = startGame();
        pressBack(early);
        assertExited(early);

        MainActivity game = startGame();
        AdSdkUtil.agreePrivacy();
        idle();
        UCGameSdk.defaultSdk().sendEvent(16, "");
        idle();
        assertFalse(game.isFinishing());
        pressBack(game);
        // After consent and this event, back no longer exits directly; the exit happens only once
        // idle runs what was posted.
        assertFalse(game.isFinishing());
        idle();
        assertExited(game);
    }

    @Test
    public void updateCheckFollowsConfigAndNetwork() throws Exception {
        MainActivity game = startGame();
        // With the default config and a network, the check goes on to a second engine init.
        game.checkApkUpdate(game);
        assertEquals(2, count("engine initialised"));

        // With no active network, the check shows a dialog offering the network settings or exit.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        game.checkApkUpdate(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        // The positive button starts the settings screen and also a start-for-result with
        // AR_CHECK_UPDATE.
        assertEquals(MainActivity.AR_CHECK_UPDATE, shadowOf(game).getNextStartedActivityForResult().requestCode);
        game.checkApkUpdate(game);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button finishes the activity.
        assertTrue(game.isFinishing());

        // Update handling on and the network check off: the callback receives 1 and the no-update
        // line is logged.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=0".getBytes()));
        game.checkApkUpdate(game, value -> assertEquals(1, (int) value));
        assertEquals(1, count("no update available"));
    }

    @Test
    public void filingPageOpensInTheBrowser() throws Exception {
        MainActivity game = startGame();
        JSBridge.showBeianView();
        idle();
        Intent browser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The filing page is opened as a VIEW intent in the browser.
        assertEquals(Uri.parse("https://beian.miit.gov.cn/#/home"), browser.getData());
    }
}
