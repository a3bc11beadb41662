/*
 * Loads and shows one rewarded video ad through a process-wide singleton. loadAd builds a
 * placement from mMediaId and registers a load listener that stores the ad once it loads or is
 * cached. showAd attaches the interaction listener and shows the ad only when its mediation
 * manager reports ready. Closing an ad destroys it and starts the next load, and completion or a
 * playback error is reported to the script side. loadAd must run first, because initListeners is
 * called only there and showAd needs the stored ad.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGRewardVideoAd;
import cn.sirius.nga.config.AdPlacement;
import cn.sirius.nga.config.NGMediationAdPlacement;

import layaair.game.browser.ExportJavaFunction;

public class RewardVideo extends Activity {
    /**
     * Copied from AdSdkUtil.videoId when the singleton is constructed, so ids that the config
     * download sets later do not reach an instance that already exists.
     */
    public String mMediaId = AdSdkUtil.videoId;
    public  boolean isWait =false;

    private static RewardVideo instance;
    /**
     * Lazily creates the shared instance with new, not through the system, and returns the same
     * object on every later call.
     */
    public static RewardVideo Instance(){
        if (instance == null){
            instance = new RewardVideo();
        }
        return instance;
    }

    //视频加载监听
    private NGRewardVideoAd mNGRewardVideoAd;
    private NGAdBase.RewardVideoAdListener mRewardVideoListener;
    //视频交互
    private NGRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    /**
     * 初始化视频监听
     */
    private void initListeners() {
        mRewardVideoListener = new NGAdBase.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdSdkUtil.printStatusMsg("reward load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onRewardVideoCached(NGRewardVideoAd ad) {
                AdSdkUtil.printStatusMsg("reward cached success 2");
                // Both the load and the cache callbacks store the ad, so showAd can use it after
                // whichever one arrives.
                mNGRewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoAdLoad(NGRewardVideoAd ad) {
                AdSdkUtil.printStatusMsg("reward load success");
                mNGRewardVideoAd = ad;
            }
        };

        mRewardVideoAdInteractionListener = new NGRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                AdSdkUtil.printStatusMsg("reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                AdSdkUtil.printStatusMsg("reward click");
            }

            @Override
            public void onAdClose() {
                AdSdkUtil.printStatusMsg("reward close");



                /**
                 * 如果需要重复加载广告或者不再使用广告时，需要销毁。
                 * 每条广告都会返回一个NGMediationManager用于销毁广告时候使用
                 */
                mNGRewardVideoAd.getMediationManager().destroy();
                // Cleared before reloading so showAd refuses to show until the next ad arrives.
                mNGRewardVideoAd = null;


                // Reloads through the singleton; loadAd also rebuilds both listeners.
                RewardVideo.Instance().loadAd();

            }

            @Override
            public void onVideoComplete() {
                AdSdkUtil.printStatusMsg("reward onVideoComplete");
                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reward is signalled on completion, not on close: the script's
                        // InciteVideoeCloseCallback gets "1", and the bar is hidden.
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeCloseCallback", 1 + "");
                        AdSdkUtil.hideBar();
                    }
                });
            }

            @Override
            public void onVideoError() {
                AdSdkUtil.printStatusMsg("reward onVideoError");

                AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The script's InciteVideoeErrorCallback gets "0"; the ad itself is kept.
                        ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "InciteVideoeErrorCallback", 0 + "");
                    }
                });
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int i, Bundle bundle) {
                AdSdkUtil.printStatusMsg("reward onRewardArrived");
            }

            @Override
            public void onSkippedVideo() {
                AdSdkUtil.printStatusMsg("reward onSkippedVideo");
            }
        };
    }

    /**
     * 自主拉广告
     */
    public void loadAd() {
        AdSdkUtil.printStatusMsg("激励视频测试:");

        // A new ad native object is created on each load, bound to the activity that
        // AdSdkUtil.mainActivity holds.
        NGAdBase mNGAdNative = NGAdManagerHolder.get().createAdNative(AdSdkUtil.mainActivity);
        // 构造广告参数
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId(mMediaId)
                .setMediationAdPlacement(new NGMediationAdPlacement.Builder()
                        .setMuted(true) //开启静音
                        .setVolume(0f)  //设置音量为0
                        .setBidNotify(true) // 开启竞价成功通知
                        .build())
                .setOrientation(1)
                .build();
        // 初始化监听
        initListeners();
        // 加载广告
        mNGAdNative.loadRewardVideoAd(adPlacement, mRewardVideoListener);

    }

    /**
     * 展示广告
     */
    public void showAd() {
        // Null until a load or cache callback has fired, and null again after a close.
        if (mNGRewardVideoAd == null) {
            AdSdkUtil.printStatusMsg("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        mNGRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        AdSdkUtil.printStatusMsg("第一个参数:" + mNGRewardVideoAd.getMediationManager());
        AdSdkUtil.printStatusMsg("第二个参数:" + (mNGRewardVideoAd.getMediationManager() != null && mNGRewardVideoAd.getMediationManager().isReady()));
        // Shows only when ready; otherwise it logs and keeps the ad, so a later call can try
        // again.
        if (mNGRewardVideoAd.getMediationManager() != null && mNGRewardVideoAd.getMediationManager().isReady()) {
            mNGRewardVideoAd.showRewardVideoAd(AdSdkUtil.mainActivity);
        } else {
            AdSdkUtil.printStatusMsg("激励视频未准备完毕:");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad's mediation resources if an ad with a manager is still held.
        if (mNGRewardVideoAd != null && mNGRewardVideoAd.getMediationManager()!= null) {
            mNGRewardVideoAd.getMediationManager().destroy();
        }
    }

}
