/*
 * Stand-in for the ad SDK's reward video: no video plays; showing answers show, complete, reward arrived and close, in
 * that order. Without a live activity it answers a video error.
 */
package cn.sirius.nga.ad;

import android.app.Activity;
import android.os.Bundle;

public class NGRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private final NGMediationManager mMediationManager = new NGMediationManager();
    private RewardAdInteractionListener mListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public NGMediationManager getMediationManager() {
        return mMediationManager;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!mMediationManager.isReady() || mListener == null) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            mListener.onVideoError();
            return;
        }
        mListener.onAdShow();
        mListener.onVideoComplete();
        mListener.onRewardArrived(true, 0, new Bundle());
        mListener.onAdClose();
    }
}
