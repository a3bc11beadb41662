package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime proxy that initEngine hands to the engine before its init.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    /**
     * The activity is not kept, so the proxy holds no state.
     */
    public RuntimeProxy(Activity activity) {
    }
}
