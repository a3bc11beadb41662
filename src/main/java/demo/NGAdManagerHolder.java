package demo;

import cn.sirius.nga.NGAdManager;
import cn.sirius.nga.NGAdSdk;

/**
 * Gives the ad classes the ad SDK's manager, from which each makes its ad loader.
 */
public class NGAdManagerHolder {
    public static NGAdManager get() {
        // Nothing is cached here; every call asks the ad SDK.
        return NGAdSdk.getAdManager();
    }
}
