/*
 * Loads a full-screen video ad through the ad SDK and shows it as soon as it is ready, from a
 * lazily created shared instance. loadAd rebuilds the listeners and sends the request. Either the
 * load callback or the cached callback then stores the ad and calls showInterstitialFullAd, which
 * attaches the interaction listener and shows the ad on AdSdkUtil.mainActivity. Closing the ad
 * destroys its mediation manager.
 */
package demo;

import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGFullScreenVideoAd;
import cn.sirius.nga.config.AdPlacement;

public class SystemInsert {
    private static SystemInsert instance;
    public static SystemInsert Instance(){
        if (instance == null){
            instance = new SystemInsert();
        }
        return instance;
    }

    private NGFullScreenVideoAd mNGFullScreenVideoAd;
    private NGAdBase.FullScreenVideoAdListener mFullScreenVideoListener;
    private NGFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    public void loadAd() {
        // The placement id is read from AdSdkUtil.systemInsertId on every call, so a changed id
        // applies to the next load.
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId(AdSdkUtil.systemInsertId)
                .setOrientation(1)
                .build();
        NGAdBase mNGAdNative = NGAdManagerHolder.get().createAdNative(AdSdkUtil.mainActivity);
        // Listeners are recreated before each request, so this load's callbacks use fresh
        // instances.
        initListeners();
        mNGAdNative.loadFullScreenVideoAd(adPlacement, mFullScreenVideoListener);
    }


    private void initListeners() {
        mFullScreenVideoListener = new NGAdBase.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoCached(NGFullScreenVideoAd ad) {
                AdSdkUtil.printStatusMsg("InterstitialFull onFullScreenVideoCached");
                // The load and cached callbacks can both report the same ad. Comparing it by
                // reference with the stored one shows each ad once, whichever callback arrives
                // first.
                if (mNGFullScreenVideoAd == ad) {
                    return; // already shown when it loaded
                }
                mNGFullScreenVideoAd = ad;
                showInterstitialFullAd();
            }

            @Override
            public void onFullScreenVideoAdLoad(NGFullScreenVideoAd ad) {
                AdSdkUtil.printStatusMsg( "广告加载成功,可展示");
                if (mNGFullScreenVideoAd == ad) {
                    return; // already shown when it was cached
                }
                mNGFullScreenVideoAd = ad;
                showInterstitialFullAd();
            }

            @Override
            public void onError(int code, String message) {
                // A load failure is only logged with the SDK's code and message. No retry is made
                // and the stored ad is left unchanged.
                AdSdkUtil.printStatusMsg("\u2f34\u544a\u52a0\u8f7d\u5931\u8d25 onError code = " + code + " msg = " + message);

            }
        };
        mFullScreenVideoAdInteractionListener = new NGFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdVideoBarClick() {
                AdSdkUtil.printStatusMsg("insert"+":onClickAd");
            }

            @Override
            public void onAdClose() {
                AdSdkUtil.printStatusMsg("insert"+":onCloseAd");
                // The null checks skip cleanup when no ad is stored or the SDK returns no
                // mediation manager.
                if (null != mNGFullScreenVideoAd && null != mNGFullScreenVideoAd.getMediationManager()) {
                    mNGFullScreenVideoAd.getMediationManager().destroy();
                }
            }

            @Override
            public void onAdShow() {
                AdSdkUtil.printStatusMsg("insert"+":onShowAd");
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        };
    }

    private void showInterstitialFullAd() {
        // Logs and returns when no ad is stored, for example if the SDK passed a null ad to a
        // callback.
        if (mNGFullScreenVideoAd == null) {
            AdSdkUtil.printStatusMsg("\u8bf7\u5148\u52a0\u8f7d\u2f34\u544a\u6216\u7b49\u5f85\u2f34\u544a\u52a0\u8f7d\u5b8c\u6bd5\u540e\u518d\u8c03\u2f64show\u2f45\u6cd5");
            return;
        }
        // The interaction listener is set before showing, so this display's show, click and close
        // events reach it.
        mNGFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mNGFullScreenVideoAd.showFullScreenVideoAd(AdSdkUtil.mainActivity);
    }
}
