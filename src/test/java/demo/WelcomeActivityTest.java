/*
 * Checks WelcomeActivity's choice between showing the splash ad and going straight to
 * MainActivity. The choice is driven by values committed through stored() before the start. Every
 * path must end by starting MainActivity and finishing the welcome screen, as assertWentToGame
 * checks.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.wzbxz.aligames.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class WelcomeActivityTest extends AppTestBase {

    private static void assertWentToGame(Activity welcome) {
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void withoutConsentGoesStraightToTheGame() {
        // Nothing is stored, so there is no consent: the ad SDK is still initialised, but no
        // splash is loaded.
        WelcomeActivity welcome = startWelcome().get();
        assertEquals("Game", ((TextView) welcome.findViewById(R.id.tv_game_name)).getText().toString());
        assertNotNull(((ImageView) welcome.findViewById(R.id.tv_game_icon)).getBackground());
        assertTrue(AdSdkUtil.hasInitADSDK);
        assertWentToGame(welcome);
        assertEquals(0, count("load splash"));
    }

    @Test
    public void switchOffGoesStraightToTheGame() {
        // Consent is given but the switch is "0", so no splash is attempted and isShowSplash stays
        // false.
        stored().putString("isAgreePrivacy", "1").putString("gameSplashSwitch", "0").commit();
        assertWentToGame(startWelcome().get());
        assertFalse(AdSdkUtil.isShowSplash);
    }

    @Test
    public void splashAdThatFailsToLoadLeadsToTheGame() {
        // The switch is on but no splashId is stored, so the load fails and the fail callback
        // leads on to the game.
        stored().putString("isAgreePrivacy", "1").putString("gameSplashSwitch", "1").commit();
        assertWentToGame(startWelcome().get());
        assertEquals(1, count("onSplashLoadFail"));
    }

    @Test
    public void splashAdShowsOnceAndItsCloseLeadsToTheGame() {
        stored().putString("isAgreePrivacy", "1").putString("gameSplashSwitch", "1").putString("splashId", "splash-7").commit();
        ActivityController<WelcomeActivity> controller = startWelcome();
        WelcomeActivity welcome = controller.get();
        // The splash is requested at the full screen size in pixels.
        assertEquals(1, count("load splash codeId=splash-7 size=" + UIUtils.getScreenWidthInPx(welcome) + "x"
                + UIUtils.getScreenHeightInPx(welcome)));
        ViewGroup container = welcome.findViewById(R.id.adp_splash_container);
        assertEquals(1, container.getChildCount());
        // The placeholder image is hidden while the ad is shown.
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.game_splash_holder).getVisibility());
        // Back and home are both consumed while the ad is up, so neither leaves the screen.
        assertTrue(welcome.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(welcome.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));

        // A close (skip) that arrives while the screen is away waits for the return.
        controller.pause();
        // Clicking the ad view closes it; while paused, nothing is started yet.
        container.getChildAt(0).performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        controller.resume();
        assertWentToGame(welcome);

        // Once per process: the next start goes straight on.
        assertWentToGame(startWelcome().get());
        // The second start loaded no splash: only one load line appears in the log.
        assertEquals(1, count("load splash"));
    }
}
