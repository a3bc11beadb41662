/* Stand-in for the ad SDK's per-ad mediation handle: ready until destroyed. */
package cn.sirius.nga.ad;

public class NGMediationManager {
    private boolean mReady = true;

    public boolean isReady() {
        return mReady;
    }

    public void destroy() {
        mReady = false;
    }
}
