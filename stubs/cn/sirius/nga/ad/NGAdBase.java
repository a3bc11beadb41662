/*
 * Stand-in for the ad SDK's ad loader; no ad network is reached. A request without a code id answers its error callback;
 * any other gets a new stand-in ad through the load (and cached) callbacks, posted to the main thread.
 */
package cn.sirius.nga.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.List;

import cn.sirius.nga.config.AdPlacement;

public class NGAdBase {
    public static final int ERROR_NO_CODE_ID = 40001;
    private static final String TAG = "NGAdBase";

    public interface SplashAdListener {
        void onSplashLoadSuccess(NGSplashAd ad);

        void onSplashLoadFail(NGAdError error);

        void onSplashRenderSuccess(NGSplashAd ad);

        void onSplashRenderFail(NGSplashAd ad, NGAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached(NGRewardVideoAd ad);

        void onRewardVideoAdLoad(NGRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onFullScreenVideoCached(NGFullScreenVideoAd ad);

        void onFullScreenVideoAdLoad(NGFullScreenVideoAd ad);

        void onError(int code, String message);
    }

    public interface ExpressAdListener {
        void onError(int code, String message);

        void onExpressAdLoad(List<NGExpressAd> ads);
    }

    private abstract class Load implements Runnable {
        private final String mKind;
        private final AdPlacement mPlacement;

        Load(String kind, AdPlacement placement) {
            mKind = kind;
            mPlacement = placement;
            Log.i(TAG, "load " + kind + " " + placement);
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void run() {
            if (TextUtils.isEmpty(mPlacement.getCodeId())) {
                Log.i(TAG, mKind + " failed: no code id");
                fail(new NGAdError(ERROR_NO_CODE_ID, "no code id"));
            } else {
                deliver();
            }
        }

        abstract void fail(NGAdError error);

        abstract void deliver();
    }

    private final Context mContext;

    public NGAdBase(Context context) {
        mContext = context;
    }

    public void loadSplashAd(AdPlacement placement, final SplashAdListener listener, int timeoutMillis) {
        new Load("splash", placement) {
            void fail(NGAdError error) {
                listener.onSplashLoadFail(error);
            }

            void deliver() {
                NGSplashAd ad = new NGSplashAd(mContext);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            }
        };
    }

    public void loadRewardVideoAd(AdPlacement placement, final RewardVideoAdListener listener) {
        new Load("reward video", placement) {
            void fail(NGAdError error) {
                listener.onError(error.code, error.message);
            }

            void deliver() {
                NGRewardVideoAd ad = new NGRewardVideoAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        };
    }

    public void loadFullScreenVideoAd(AdPlacement placement, final FullScreenVideoAdListener listener) {
        new Load("full screen video", placement) {
            void fail(NGAdError error) {
                listener.onError(error.code, error.message);
            }

            void deliver() {
                NGFullScreenVideoAd ad = new NGFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        };
    }

    public void loadBannerExpressAd(AdPlacement placement, final ExpressAdListener listener) {
        new Load("banner", placement) {
            void fail(NGAdError error) {
                listener.onError(error.code, error.message);
            }

            void deliver() {
                listener.onExpressAdLoad(Collections.singletonList(new NGExpressAd(mContext)));
            }
        };
    }
}
