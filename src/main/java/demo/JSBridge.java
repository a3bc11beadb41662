/*
 * Each method posts its work to the UI thread through mMainActivity, which must be set before the
 * script calls in.
 */
package demo;

/**
 * Static methods that the game's script calls on the game screen.
 */
public class JSBridge {
    public static MainActivity mMainActivity;

    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses MainActivity's static splash dialog, which must already exist.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void showBeianView() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMainActivity.showBeianView();
            }
        });
    }
}
