package demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Full-screen cover shown while the engine starts; the script closes it through JSBridge.hideSplash.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        // The theme is full-screen with no title bar, so the cover hides the engine's view while
        // it starts.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View cover = new View(context);
        cover.setBackgroundColor(0xFF5B2C83);
        setContentView(cover);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
