/*
 * Launch screen that shows the splash layout, starts the ad SDK once permissions are granted, and
 * then either shows one splash ad or moves straight on to MainActivity. SDK init and start run as
 * nested callbacks. Only after start succeeds are the saved splash id and switch read from the
 * AdIDKey preferences. A splash is shown only when none has been shown yet, privacy was agreed and
 * the switch is on. Failure paths, and the end of the ad, start MainActivity and finish this
 * activity.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.sirius.nga.NGAdSdk;
import cn.sirius.nga.ad.NGAdBase;
import cn.sirius.nga.ad.NGAdError;
import cn.sirius.nga.ad.NGSplashAd;
import cn.sirius.nga.config.AdPlacement;
import cn.sirius.nga.config.NGAdConfig;

import com.dy.wzbxz.aligames.R;

public class WelcomeActivity extends BaseActivity {

    private static final String TAG = "WelcomeActivity";
    private ViewGroup container;
    private ImageView splashHolder;
    /**
     * False while paused. onResume sets it true, and so does an ad close that arrives while
     * paused, so whichever of close and resume comes second performs the hand-off.
     */
    private boolean canCloseAd = false;
    private NGAdBase.SplashAdListener mNGSplashAdListener;
    private NGSplashAd.SplashAdListener mNGSplashInteractionListener;


    private NGSplashAd mSplashAd;

    /**
     * Builds the screen before permissions are requested. The template's root becomes the content,
     * and its container will later hold the splash view.
     */
    @Override
    protected void onBeforeRequestPermission(Bundle savedInstanceState) {
        super.onBeforeRequestPermission(savedInstanceState);
        SplashAdTemplate mSplashAdTemplate = new SplashAdTemplate(this);
        setContentView(mSplashAdTemplate.getView());
        container = mSplashAdTemplate.getAdContainer();
        // Found in the content set just above. It stays visible while the ad loads and is hidden
        // once the ad reports it is showing.
        splashHolder = findViewById(R.id.game_splash_holder);
        preferences = this.getSharedPreferences("AdIDKey", Context.MODE_PRIVATE);
    }

    @Override
    protected void onRequestPermissionSuccess() {
        super.onRequestPermissionSuccess();

        initAdSdk();
    }
    /**
     * Static, and assigned in onBeforeRequestPermission. Until then saveInfo does nothing and
     * getInfo returns its default.
     */
    public static SharedPreferences preferences;

    public static void saveInfo(String key, String value)
    {
        if (null != preferences)
        {
            // commit writes synchronously, so the value is stored when saveInfo returns.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * The second argument is returned when the key is missing or preferences is not yet set.
     */
    public static String getInfo(String key, String value)
    {
        if (null != preferences)
        {
            return preferences.getString(key, value);
        }
        return value;
    }
    protected void initAdSdk() {
        initSdk(this);
    }


    /**
     * The SDK must finish init before start is called, and ads are requested only inside start's
     * success. Each failure callback goes straight to MainActivity.
     */
    protected void initSdk(Activity activity){
        AdSdkUtil.printStatusMsg("开始游戏初始化333");
        NGAdConfig config = new NGAdConfig.Builder()
                .setAppId(AdSdkUtil.ADAppid)
                .build();
        NGAdSdk.init(activity, config, new NGAdSdk.Callback() {
            @Override
            public void success() {
                //Sdk初始化完成才能加载广告
                NGAdSdk.start(new NGAdSdk.Callback() {
                    @Override
                    public void success() {
                        AdSdkUtil.hasInitADSDK = true;

                        //加载开屏广告
                        try {
                            // Stored values override the built-in defaults. The switch is saved as
                            // text "1" or "0", and the current flag is passed back in that form as
                            // the default. A non-numeric saved switch makes parseInt throw, and
                            // the catch turns the switch off.
                            AdSdkUtil.splashId = getInfo("splashId",  AdSdkUtil.splashId);
                            AdSdkUtil.gameSplashSwitch = Integer.parseInt(getInfo("gameSplashSwitch", AdSdkUtil.gameSplashSwitch ? "1":"0")) == 1;

                        }catch (Exception e)
                        {
                            AdSdkUtil.gameSplashSwitch = false;
                        }

                        AdSdkUtil.printStatusMsg("加载 开屏广告"+(Integer.parseInt(getInfo("isAgreePrivacy","0")) ==1) +"  " + AdSdkUtil.gameSplashSwitch);
                        AdSdkUtil.printStatusMsg("isShowSplash "+ AdSdkUtil.isShowSplash);
                        AdSdkUtil.printStatusMsg("    "+(!AdSdkUtil.isShowSplash && Integer.parseInt(getInfo("isAgreePrivacy","0")) ==1 && AdSdkUtil.gameSplashSwitch));

                        // For example, with no splash shown yet, isAgreePrivacy saved as "1" and
                        // the switch on, isShowSplash is set before showing, so a later start
                        // success in the same process skips the ad. Any other combination goes
                        // straight on to MainActivity.
                        if(!AdSdkUtil.isShowSplash && Integer.parseInt(getInfo("isAgreePrivacy","0")) ==1 && AdSdkUtil.gameSplashSwitch) {
                            AdSdkUtil.printStatusMsg("showAd "+AdSdkUtil.isShowSplash);
                            AdSdkUtil.isShowSplash = true;
                            showAd(WelcomeActivity.this);
                        }else
                            toggleMainActivityAndFinish();


                    }

                    @Override
                    public void fail(int code, String msg) {
                        AdSdkUtil.printStatusMsg("广告SDK初始化失败");
                        AdSdkUtil.hasInitADSDK = false;
                        toggleMainActivityAndFinish();
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                AdSdkUtil.printStatusMsg("游戏初始化失败:" + code + ":" +msg);
                AdSdkUtil.hasInitADSDK = false;
                toggleMainActivityAndFinish();
            }
        });

    }

    public void showAd(Activity activity)
    {
        AdSdkUtil.printStatusMsg("showAd 0");
        // Requests a splash sized to the full screen in pixels, under the splash id just read from
        // preferences.
        AdPlacement adPlacement = new AdPlacement.Builder()
                .setCodeId(AdSdkUtil.splashId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this),UIUtils.getScreenHeightInPx(this))
                .build();
        NGAdBase mNGAdNative = NGAdManagerHolder.get().createAdNative(this);
        initListeners();
        mNGAdNative.loadSplashAd(adPlacement, mNGSplashAdListener, 3500);
    }

    private void initListeners() {
        mNGSplashAdListener = new NGAdBase.SplashAdListener(){
            @Override
            public void onSplashLoadSuccess(NGSplashAd ngSplashAd) {
                AdSdkUtil.printStatusMsg("onReadyAd");
            }

            @Override
            public void onSplashLoadFail(NGAdError ngAdError) {
                AdSdkUtil.printStatusMsg("onSplashLoadFail");
                toggleMainActivityAndFinish();
            }

            @Override
            public void onSplashRenderSuccess(NGSplashAd ngSplashAd) {
                // The ad is kept so onDestroy can release its mediation manager. The container is
                // cleared first so it holds only this splash view.
                mSplashAd = ngSplashAd;
                ngSplashAd.setSplashAdListener(mNGSplashInteractionListener);
                View mSplashView = ngSplashAd.getSplashView();
                container.removeAllViews();
                container.addView(mSplashView);
            }

            @Override
            public void onSplashRenderFail(NGSplashAd ngSplashAd, NGAdError ngAdError) {
                AdSdkUtil.printStatusMsg("onSplashRenderFail");
                toggleMainActivityAndFinish();
            }
        };
        mNGSplashInteractionListener = new NGSplashAd.SplashAdListener(){
            @Override
            public void onSplashAdShow(NGSplashAd ngSplashAd) {
                splashHolder.setVisibility(View.INVISIBLE);
                AdSdkUtil.printStatusMsg("onShowAd");
            }

            @Override
            public void onSplashAdClick(NGSplashAd ngSplashAd) {
                AdSdkUtil.printStatusMsg("onClickAd");
            }

            @Override
            public void onSplashAdClose(NGSplashAd ngSplashAd, int type) {
                AdSdkUtil.printStatusMsg("onCloseAd");
                closeAd();
            }
        };
    }

    /**
     * When the activity is resumed it moves on at once. Otherwise it only marks the close, so the
     * next onResume does the hand-off.
     */
    protected void closeAd() {
        if (canCloseAd){
            toggleMainActivity();
            finish();
        }
        else {
            canCloseAd = true;
        }
    }

    /**
     * Starts MainActivity without finishing. Callers call finish right after.
     */
    protected void toggleMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    protected void toggleMainActivityAndFinish() {

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        canCloseAd = false;
    }

    /**
     * Example: the user taps the ad and leaves, so onPause sets the flag false. The ad then closes
     * in the background and closeAd sets it true, so on return this branch moves on to
     * MainActivity. On the first resume the flag is still false, so it is only set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (canCloseAd){
            toggleMainActivity();
            finish();
        }
        canCloseAd = true;
    }

    /**
     * Returning true consumes Back and Home key events so they do not dismiss the splash. Other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Releases the splash ad's mediation manager if an ad reached render success. Otherwise
     * nothing is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSplashAd != null && mSplashAd.getMediationManager() != null){
            mSplashAd.getMediationManager().destroy();
        }
    }
}
