/*
 * Stand-in for the ad SDK's splash ad: a plain red placeholder view, shown once attached, that closes when tapped
 * (skip) or when its countdown ends.
 */
package cn.sirius.nga.ad;

import android.content.Context;
import android.view.View;

public class NGSplashAd {
    public static final int CLOSE_SKIP = 1;
    public static final int CLOSE_COUNTDOWN = 2;
    public static final long COUNTDOWN_MILLIS = 3000;

    public interface SplashAdListener {
        void onSplashAdShow(NGSplashAd ad);

        void onSplashAdClick(NGSplashAd ad);

        void onSplashAdClose(NGSplashAd ad, int type);
    }

    private final View mView;
    private final NGMediationManager mMediationManager = new NGMediationManager();
    private SplashAdListener mListener;
    private boolean mClosed;

    NGSplashAd(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(0xFFC0304A);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close(CLOSE_SKIP);
            }
        });
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mListener != null) {
                    mListener.onSplashAdShow(NGSplashAd.this);
                }
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close(CLOSE_COUNTDOWN);
                    }
                }, COUNTDOWN_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void close(int type) {
        if (!mClosed && mListener != null) {
            mClosed = true;
            mListener.onSplashAdClose(this, type);
        }
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public View getSplashView() {
        return mView;
    }

    public NGMediationManager getMediationManager() {
        return mMediationManager;
    }
}
