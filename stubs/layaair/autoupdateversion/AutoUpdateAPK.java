/* Stand-in for the LayaAir APK updater: there is no update server, so it always answers 1 (no update, go on). */
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i("AutoUpdateAPK", "no update available");
        callback.onReceiveValue(1);
    }
}
