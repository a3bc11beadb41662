/*
 * Helpers shared by the tests. idle runs whatever was posted to the main looper. count searches
 * the captured log. stored edits the preferences file the app reads. The start helpers wrap
 * Robolectric's activity setup and wait on the app's asynchronous steps.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import cn.uc.gamesdk.UCGameSdk;

/** Starts each test as a new process would: the app's static state and singletons are cleared first. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void newProcess() throws Exception {
        AdSdkUtil.splashId = AdSdkUtil.videoId = AdSdkUtil.systemInsertId = AdSdkUtil.systemBannerId = "";
        AdSdkUtil.gameSplashSwitch = AdSdkUtil.isInitConfig = AdSdkUtil.isInitPlatform = AdSdkUtil.isSignIning
                = AdSdkUtil.isSignInSuc = AdSdkUtil.hasInitADSDK = AdSdkUtil.isShowSplash = false;
        // Each class must declare a static field named exactly instance; otherwise
        // getDeclaredField throws and every test fails in setup.
        for (Class<?> singleton : new Class<?>[]{UCGameSdk.class, RewardVideo.class, SystemBanner.class, SystemInsert.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static long count(String text) {
        // Matches by substring, so a short probe counts longer lines too; for example, count("load
        // reward video") also matches the lines that carry a codeId.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }

    static SharedPreferences.Editor stored() {
        // Returns an editor on the AdIDKey file; the caller must commit before starting an
        // activity, as the welcome tests do.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AdIDKey", Context.MODE_PRIVATE).edit();
    }

    /** Starts WelcomeActivity and grants its permission request, if any, as the user would. */
    static ActivityController<WelcomeActivity> startWelcome() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        // A null request means nothing was missing, so BaseActivity already ran the success hook
        // inside onCreate.
        if (request != null) {
            // Forgets what was started so far, so the next getNextStartedActivity yields what the
            // granted path starts.
            shadowOf(welcome).clearNextStartedActivities();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // Delivers an all-granted result directly, as the system would after the dialog, which
            // runs BaseActivity's success hook.
            welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        idle();
        return controller;
    }

    /** Starts MainActivity and waits for the config download that its onCreate starts. */
    static MainActivity startGame() throws InterruptedException {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForConfig();
        return game;
    }

    /** Waits for downloadConfigJson's worker to mark the config ready, then runs what it posted. */
    static void waitForConfig() throws InterruptedException {
        // Polls up to 1000 times at 20 ms, about 20 seconds, and then goes on even if the flag
        // never turned true, leaving the failure to the test's assertions.
        for (int i = 0; i < 1000 && !AdSdkUtil.isInitConfig; i++) {
            Thread.sleep(20);
        }
        // Runs on the main thread whatever the worker posted.
        idle();
    }
}
