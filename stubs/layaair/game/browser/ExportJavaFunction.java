/* Stand-in for the LayaAir engine's Java-to-script bridge: no script runs here, so each call is logged as it would reach the script. */
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> target, String method, String value) {
        Log.i("ExportJavaFunction", target.getSimpleName() + "." + method + "(" + value + ")");
    }
}
