/*
 * Builds the splash screen layout once, on construction, and fills its header with the running
 * app's own label and icon, taken from the package manager. Callers set the root view as content
 * and put the ad view inside the returned ad container. Both getters return the views created in
 * the constructor.
 */
package demo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dy.wzbxz.aligames.R;

public class SplashAdTemplate {

    private Context mContext;
    private ViewGroup mConvertView;
    private FrameLayout mAdContainer;

    public SplashAdTemplate(Context context) {
        mContext = context;
        inflate();
    }

    private void inflate() {
        // The null check limits inflation to once per instance, and the constructor is its only
        // caller.
        if (null == mConvertView) {
            // Inflated with a null parent, so the root is not attached and its layout params are
            // not resolved until a caller adds it to a window.
            mConvertView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.adp_layout_splash_ad_template, null);
            mAdContainer = mConvertView.findViewById(R.id.adp_splash_container);
            ImageView gameIcon = mConvertView.findViewById(R.id.tv_game_icon);
            TextView gameName = mConvertView.findViewById(R.id.tv_game_name);
            // Any failure while reading the label or icon is caught and ignored, which leaves the
            // header views as the layout defines them.
            try {
                ApplicationInfo app = mContext.getApplicationInfo();
                PackageManager packageManager = mContext.getPackageManager();
                CharSequence gName = packageManager.getApplicationLabel(app);
                Drawable gIcon = packageManager.getApplicationIcon(app);
                gameName.setText(gName);
                gameIcon.setBackgroundDrawable(gIcon);
            }catch (Throwable t) {

            }

        }
    }

    public ViewGroup getView() {
        return mConvertView;
    }

    public ViewGroup getAdContainer() {
        return mAdContainer;
    }
}
