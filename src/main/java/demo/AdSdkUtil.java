package demo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.uc.gamesdk.UCGameSdk;

/**
 * Ad ids and start-up flags shared by the game screen and the ad classes, and the static methods that the game's script
 * calls; answers go back to the script through ExportJavaFunction.CallBackToJS on this class.
 */
public class AdSdkUtil {
    private static final String TAG = "AdSdkUtil";

    /** The ad SDK's app id: the sources name no other id for this game than its SDK game id (initPlatform). */
    public static final String ADAppid = "2102350";

    /**
     * Every static method below posts through this activity, so it must be set before the script
     * calls any of them.
     */
    public static MainActivity mainActivity;
    public static ViewGroup mbannerAdContainer;

    /**
     * These ids are empty until the remote config or its cached copy fills them in.
     */
    public static String splashId = "";
    public static String videoId = "";
    public static String systemInsertId = "";
    public static String systemBannerId = "";
    public static boolean gameSplashSwitch = false;

    /**
     * initAD needs isInitConfig, isInitPlatform and hasInitADSDK all set before it loads anything.
     */
    public static boolean isInitConfig = false;
    public static boolean isInitPlatform = false;
    public static boolean isSignIning = false;
    public static boolean isSignInSuc = false;
    public static boolean hasInitADSDK = false;
    public static boolean isShowSplash = false;

    public static void printStatusMsg(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Lays a full-screen RelativeLayout over the engine's view, holding the banner container that
     * SystemBanner.changeBannerView places with RelativeLayout params.
     */
    public static void initView() {
        // The parent is a RelativeLayout so that the RelativeLayout params SystemBanner gives the
        // container take effect.
        RelativeLayout overlay = new RelativeLayout(mainActivity);
        mbannerAdContainer = new FrameLayout(mainActivity);
        overlay.addView(mbannerAdContainer);
        // addContentView adds the overlay on top of the engine's view instead of replacing it, so
        // the content view ends with two children and the overlay second.
        mainActivity.addContentView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Preloads the reward video once the ad ids, the game SDK and the ad SDK are all ready; each of them calls this
     * when it becomes ready, so the last one starts the load.
     */
    public static void initAD() {
        // If any of the three is missing, the call is dropped. Whichever part becomes ready last
        // has to call this again.
        if (!isInitConfig || !isInitPlatform || !hasInitADSDK) {
            return;
        }
        // The load runs only once the main thread reaches this runnable.
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideo.Instance().loadAd();
            }
        });
    }

    public static void initPlatform(Activity activity) {
        ((MainActivity) activity).initPlatform();
    }

    /** A device without a permanent menu key and without a hardware back key shows a software navigation bar. */
    public static boolean hasNavBar(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public static void hideBar() {
        mainActivity.hideBottomUIMenu();
    }

    /** The script: the player agreed to the privacy terms. */
    public static void agreePrivacy() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The consent is stored before the SDK starts. A second call does not start the
                // SDK again: MainActivityTest counts one initSdk.
                MainActivity.saveInfo("isAgreePrivacy", "1");
                mainActivity.initPlatform();
            }
        });
    }

    /** The script: sign in; the SDK answers through MainActivity's receiver. */
    public static void login() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This flag is set before the call so the receiver finds it set. A login that
                // throws is only logged, and the script gets no answer from here.
                isSignIning = true;
                try {
                    UCGameSdk.defaultSdk().login(mainActivity, null);
                } catch (Exception e) {
                    printStatusMsg("login失败：" + e);
                }
            }
        });
    }

    public static void showRewardVideo() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RewardVideo.Instance().showAd();
            }
        });
    }

    public static void showBanner(final int left, final int top, final int width, final int height) {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If either flag is off, the call is dropped and the place is not stored.
                if (SystemBanner.canLoadBanner && SystemBanner.canShowBanner) {
                    // The place is stored before loadAd places the container. For example, (10,
                    // 20, 300, 50) gives margins 10 and 20 and a size of 300x50.
                    SystemBanner.banner_left = left;
                    SystemBanner.banner_top = top;
                    SystemBanner.banner_width = width;
                    SystemBanner.banner_height = height;
                    SystemBanner.Instance().loadAd();
                }
            }
        });
    }

    public static void hideBanner() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SystemBanner.Instance().closeAd();
            }
        });
    }

    public static void showInsert() {
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every call starts a new load, and the ad shows once it has loaded.
                SystemInsert.Instance().loadAd();
            }
        });
    }
}
