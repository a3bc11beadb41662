/*
 * Loads and shows one banner ad through the ad SDK, from a lazily created shared instance. loadAd
 * puts a gray holder layout inside the container published by AdSdkUtil and requests a banner
 * sized by the static banner_width and banner_height. On success, showAd places the first returned
 * ad view in that holder. The static position fields also feed changeBannerView, which resizes the
 * outer container on the UI thread, so they must be set before loadAd and showAd run.
 */
package demo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGExpressAd;
import cn.sirius.nga.config.AdPlacement;

import java.util.List;

public class SystemBanner {
    private static SystemBanner instance;
    private ViewGroup mBannerViewParent;
    private RelativeLayout mBannerView;
    private NGAdBase.ExpressAdListener mBannerListener;
    private NGExpressAd mBannerAd;
    private NGExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    public static SystemBanner Instance(){
        if (instance == null){
            instance = new SystemBanner();
        }
        return instance;
    }

    public static boolean canLoadBanner = true;
    public static boolean canShowBanner = true;

    /**
     * Geometry of the banner area. Width and height are the size asked of the SDK in loadAd. With
     * left and top, they are the layout size and margins that changeBannerView applies. As statics
     * they are zero until set.
     */
    public static int banner_height;
    public static int banner_top;
    public static int banner_left;
    public static int banner_width;


    public void  loadAd(){
        //加载广告
        mBannerViewParent = AdSdkUtil.mbannerAdContainer;
        // Removes the holder from an earlier load, so repeated loadAd calls leave at most one
        // holder in the container.
        if( mBannerView != null && mBannerView.getParent() instanceof ViewGroup){
            ViewGroup mContainer = (ViewGroup) mBannerView.getParent();
            mContainer.removeView(mBannerView);
        }
        // A new holder is made for every load and stays empty until showAd adds the ad view to it.
        mBannerView = new RelativeLayout(AdSdkUtil.mainActivity);
        mBannerView.setBackgroundColor(AdSdkUtil.mainActivity.getResources().getColor(android.R.color.darker_gray));
        ViewGroup.LayoutParams mBannerViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBannerViewParent.addView(mBannerView,mBannerViewParams);

        NGAdBase mNGAdNative = NGAdManagerHolder.get().createAdNative(AdSdkUtil.mainActivity);
        // Listeners are rebuilt on each load, replacing those of any earlier call before the
        // request is sent.
        initListeners();

        // The holder was just added and has not been laid out yet, so the size given to showBanner
        // is asked for instead.
        mNGAdNative.loadBannerExpressAd(new AdPlacement.Builder()
                .setCodeId(AdSdkUtil.systemBannerId)
                .setImageAcceptedSize(banner_width, banner_height)
                .build(), mBannerListener);
    }

    private void initListeners() {
        mBannerListener = new NGAdBase.ExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onExpressAdLoad(List<NGExpressAd> ads) {
                // Only the first ad in the list is kept, and it is shown at once. A null or empty
                // list is only logged, so nothing is shown.
                if (ads != null && ads.size() > 0){
                    AdSdkUtil.printStatusMsg("banner load success");
                    mBannerAd = ads.get(0);
                    showAd();
                }
                else {
                    AdSdkUtil.printStatusMsg("banner load success, but list is null");
                }
            }
        };
        mBannerInteractionListener = new NGExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdSdkUtil.printStatusMsg("banner clicked");
            }
            @Override
            public void onAdShow(View view, int type) {
                AdSdkUtil.printStatusMsg("banner showed");
            }
        };
    }

    /**
     * Does nothing until an ad has loaded. Otherwise it resizes the container and swaps the
     * holder's contents for the ad's view, so calling it again re-adds the same view instead of
     * stacking copies.
     */
    public void showAd(){
        //展示广告
        if (mBannerAd != null){
            // changeBannerView only posts its work to the UI thread, so the new layout params may
            // take effect after the ad view below is added.
            changeBannerView(banner_left,banner_top,banner_width,banner_height);
            mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
            View bannerView = mBannerAd.getExpressAdView();
            if (bannerView != null && mBannerView != null){
                mBannerView.removeAllViews();
                mBannerView.addView(bannerView);
            }
            else {
                AdSdkUtil.printStatusMsg("banner is not LoadReady");
            }

        }

    }

    /**
     * Releases the loaded ad through the SDK, and is a no-op before any ad has loaded.
     */
    public void closeAd(){
        //关闭广告
        if (mBannerAd != null){
            mBannerAd.destroy();
        }
    }

    /**
     * Replaces the container's layout params with RelativeLayout params. For example, arguments
     * (0, 100, 720, 120) give a 720 by 120 area with a top margin of 100. The work runs on the UI
     * thread because view layout may only change there.
     */
    public static void changeBannerView(final int left,final int top,final int mWidth,final int mHeight){
        AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(mWidth,mHeight);
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                AdSdkUtil.mbannerAdContainer.setLayoutParams(layoutParams);
            }
        });
    }
}
