/* Stand-in for the ad SDK's full-screen video: no video plays; showing answers show, complete and close, in that order. */
package cn.sirius.nga.ad;

import android.app.Activity;

public class NGFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdVideoBarClick();

        void onAdClose();

        void onAdShow();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final NGMediationManager mMediationManager = new NGMediationManager();
    private FullScreenVideoAdInteractionListener mListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public NGMediationManager getMediationManager() {
        return mMediationManager;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (!mMediationManager.isReady() || mListener == null) {
            return;
        }
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onAdClose();
    }
}
