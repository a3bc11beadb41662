/* Stand-in for the ad SDK's entry point, an ad service that is not rebuilt here: init needs an app id, start needs init. */
package cn.sirius.nga;

import android.content.Context;
import android.text.TextUtils;

import cn.sirius.nga.config.NGAdConfig;

public class NGAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initialised;
    private static final NGAdManager manager = new NGAdManager();

    public static void init(Context context, NGAdConfig config, Callback callback) {
        initialised = !TextUtils.isEmpty(config.getAppId());
        if (initialised) {
            callback.success();
        } else {
            callback.fail(1, "no app id");
        }
    }

    public static void start(Callback callback) {
        if (initialised) {
            callback.success();
        } else {
            callback.fail(2, "not initialised");
        }
    }

    public static NGAdManager getAdManager() {
        return manager;
    }
}
