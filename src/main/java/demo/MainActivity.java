/*
 * Hosts the game: onCreate hides the title bar, shows a splash, builds the game engine view, hands
 * itself to AdSdkUtil for ad views, starts a background fetch of ad configuration and registers an
 * SDK event receiver. The receiver turns SDK events (init, login, payment, exit, account switch)
 * into flags on AdSdkUtil and DeviceIdUtil, and into callbacks to the script side through
 * ExportJavaFunction.CallBackToJS. Ad unit ids flow into static AdSdkUtil fields before
 * AdSdkUtil.initAD runs; they come from the downloaded JSON, or from SharedPreferences when the
 * download fails. SDK init waits in initPlatform until the stored privacy flag is 1, and lifecycle
 * calls reach the engine plugin only after initEngine has set isLoad.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.sirius.nga.config.NGAdConfig;
import cn.uc.gamesdk.UCGameSdk;

import java.io.InputStream;
import java.util.Random;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.autoupdateversion.NetHelper;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.conch.LayaConch5;
import layaair.game.config.config;

import org.json.JSONObject;

public class MainActivity extends Activity {
    /**
     * Static so saveInfo and getInfo can be called without an activity reference; both fall back
     * quietly while it is still null before onCreate runs.
     */
    public static SharedPreferences preferences; // 声明一个SharedPreferences

    /**
     * Public and static, so code outside this activity can reach the splash without an instance;
     * it is created and shown in onCreate before the engine starts.
     */
    public static SplashDialog mSplashDialog;

    /**
     * Request code that checkApkUpdate passes to settingNetwork when there is no network;
     * onActivityResult is empty, so the result of the settings screen is not acted on here.
     */
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Engine plugin and its runtime proxy, both created in initEngine; the lifecycle methods
     * dereference mPlugin only when isLoad is true.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    /**
     * Set at the end of initEngine; guards onPause, onResume and onDestroy so they never touch a
     * plugin that was not built.
     */
    boolean isLoad = false;
    boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before setContentView, which initEngine calls later, or the
        // window throws; so the window setup comes first.
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //预存全局参数
        JSBridge.mMainActivity = MainActivity.this;
        // Preferences must be open before saveInfo or getInfo are used; the config thread started
        // below and initPlatform both read through them.
        preferences = getSharedPreferences("AdIDKey", Activity.MODE_PRIVATE);
        //显示闪屏
        mSplashDialog=new SplashDialog(this);
        mSplashDialog.showSplash();
        //初始化引擎
        initEngine();
        //初始化AD
        addMainView();
        //初始化Config.Json
        downloadConfigJson("https://data.example/ossfile/adminbase/configList/nineGameApp/9efa3d7839dabfda3595609aa1c37629.json");
        //初始化相关插件开始
        AdSdkUtil.initPlatform(this);
        //1.注册SDK的回调接口
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);

        // Runs last, after setContentView in initEngine has installed the decor view whose system
        // UI flags it sets.
        this.hideBottomUIMenu();

    }

    private SDKEventReceiver receiver = new SDKEventReceiver() {

        /**
         * 接收和处理SDK反馈给游戏的退出事件
         */
        @Subscribe(event = 15)
        private void onExit(String msg) {
            AdSdkUtil.printStatusMsg("ON_EXIT_SUCC");
            // exitApp kills the process, so nothing after it runs.
            exitApp();
        }

        /**
         * 接收和处理SDK反馈给游戏的退出事件取消
         */
        @Subscribe(event = 16)
        private void onExitCanceled(String data) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }

        /**
         * 接收和处理SDK反馈给游戏的登录事件，SDK登录成功之后才允许调起支付流程
         */
        @Subscribe(event = 4)
        private void onLoginSucc(final String sid) {
            // isSignIning is cleared and isSignInSuc set before the script side is told about the
            // login.
            AdSdkUtil.printStatusMsg(">> 登录  " + sid);
            AdSdkUtil.isSignIning = false;
            AdSdkUtil.isSignInSuc = true;
            // The same sid becomes both playerId and token on DeviceIdUtil.
            DeviceIdUtil.playerId = sid;
            DeviceIdUtil.token = sid;
            AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Log.d("ttad","appLoginCallBack:" + 1);

                    // Calls the script's appLoginCallBack with the string "1"; posted through
                    // AdSdkUtil.mainActivity, which addMainView set in onCreate.
                    ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "appLoginCallBack", 1 + "");
                }
            });
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // An empty sid is logged as an offline login, any other value as a normal user
                    // login.
                    if(TextUtils.isEmpty(sid)) {
                        AdSdkUtil.printStatusMsg(">> 离线登录成功" + sid);
                    }else{
                        AdSdkUtil.printStatusMsg(">> 用户登录成功");
                    }
                }
            });
        }

        /**
         * 失败时返回的错误码、错误信息可拼接\n查看
         */
        @Subscribe(event = 5)
        private void onLoginFailed(String data) {
            // Unlike success, no sign-in flags are changed here; failure is only logged and shown
            // as a toast.
            AdSdkUtil.printStatusMsg(">> 登录失败" + data);
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 登录失败", Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * 收到SDK初始化成功的回调事件
         */
        @Subscribe(event = 1)
        private void onInitSucc() {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // isInitPlatform is set before initAD runs, and it also stops initPlatform
                    // from calling initSdk again.
                    AdSdkUtil.isInitPlatform = true;
                    AdSdkUtil.printStatusMsg(">> 初始化成功");
                    AdSdkUtil.initAD();

                }
            });
        }

        /**
         * 初始化失败
         */
        @Subscribe(event = 2)
        private void onInitFailed(String data) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 初始化失败", Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * 支付成功
         */
        @Subscribe(event = 7)
        private void onPaySucc(final Bundle data) {
            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 支付成功", Toast.LENGTH_LONG).show();
                    AdSdkUtil.printStatusMsg("此处为支付成功回调: callback data = " + data.getString("response"));
                }
            });

            // Marks the bundle with result "00"; only the log line below reads it here.
            data.putString("result","00");

            AdSdkUtil.printStatusMsg("pay succ"+data);
        }

        /**
         * 支付失败
         */
        @Subscribe(event = 8)
        private void onPayFail(String data) {

            AdSdkUtil.printStatusMsg("pay exit "+data);

            MainActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 支付失败", Toast.LENGTH_LONG).show();
                }
            });
        }

        /**
         * 帐号切换
         */
        @Subscribe(event = 23)
        private void onAccountSwitchRequest(String msg) throws AliLackActivityException, AliNotInitException {

            // Logout failures from an uninitialised SDK or a missing activity are only logged, so
            // the local reset below and the script notification happen either way.
            AdSdkUtil.printStatusMsg("onAccountSwitchRequest");
            try {
                AdSdkUtil.printStatusMsg("logout");
                UCGameSdk.defaultSdk().logout(AdSdkUtil.mainActivity, null);
            } catch (AliNotInitException e) {
                AdSdkUtil.printStatusMsg("logout失败未初始化或正在初始化时，异常处理");
            } catch (AliLackActivityException e) {
                AdSdkUtil.printStatusMsg("logout失败activity为空，异常处理");
            }

            // Clears player id, token and the sign-in flag so later sign-in checks start from
            // scratch.
            DeviceIdUtil.token = null;
            DeviceIdUtil.playerId = null;
            AdSdkUtil.isSignInSuc = false;
            AdSdkUtil.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The script's ChangeAccount receives "0".
                    ExportJavaFunction.CallBackToJS(AdSdkUtil.class, "ChangeAccount", 0 + "");
                }
            });
            AdSdkUtil.printStatusMsg("退出成功");

        }
    };

    public void initPlatform(){
        // Does nothing unless the stored isAgreePrivacy value is "1" and the SDK has not yet
        // reported init success; with nothing stored, the default "0" keeps it a no-op, and
        // parseInt throws NumberFormatException for a non-numeric stored value.
        if(Integer.parseInt(MainActivity.getInfo("isAgreePrivacy","0")) == 1 && !AdSdkUtil.isInitPlatform) {
            // 2.准备初始化SDK需要的参数
            ParamInfo gameParamInfo = new ParamInfo();
            gameParamInfo.setGameId(2102350);
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);// 横竖屏设置
            SDKParams initParams = new SDKParams();
            initParams.put("gameParams", gameParamInfo);
            initParams.put("game_had_request_permission", true);
            // 3.初始化SDK
            try {
                // Success or failure comes back through the receiver's onInitSucc or onInitFailed;
                // only a missing-activity exception is caught here.
                UCGameSdk.defaultSdk().initSdk(this, initParams);
            } catch (AliLackActivityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an ad SDK config that carries only AdSdkUtil.ADAppid.
     */
    private static NGAdConfig buildConfig(Context context) {
        return new NGAdConfig.Builder()
                .setAppId(AdSdkUtil.ADAppid)
                 .build();
    }

    /**
     * 退出Js平台的整个进程并退出游戏
     */
    private void exitApp() {
        // Finishes the activity, brings the home screen forward, then kills this process; since
        // killProcess does not return, callers of exitApp get no code after it run.
        this.finish();
        //用 Intent 跳转到 Home 去
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        //杀死引擎进程 Won't return
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    /**
     * Runs on a new thread because the HTTP GET blocks. Appending ?r=<random int> makes each fetch
     * use a distinct URL, for example r=-12345 gives url?r=-12345. The response must be an object
     * whose "data" string is JSON holding a "gameConfig" string, which is itself JSON with the ad
     * ids. Any exception along the way (network, parse, missing key) lands in the catch, which
     * restores the last saved ids.
     */
    public void downloadConfigJson(final String configUrl) {

        new Thread() {
            @Override
            public void run() {
                try {
                    String dataJson;
                    String selectData = "";
                    Random random = new Random();
                    int r=random.nextInt();
                    AdSdkUtil.printStatusMsg("config url="+configUrl+"?r="+r);
                    dataJson=NetHelper.httpStringGet(configUrl+"?r="+r);

                    AdSdkUtil.printStatusMsg("config datajson " + dataJson);
                    JSONObject dataObject=new JSONObject(dataJson);

                    // data is itself a JSON string and is parsed again below.
                    selectData = dataObject.getString("data");

                    String gameconfig="";


                    if(selectData!=null){
                        JSONObject selectObject = new JSONObject(selectData);
                        gameconfig=selectObject.getString("gameConfig");
                    }


                    final JSONObject jsonObject;
                    // Ad ids are updated, saved and used here only once a gameConfig string has
                    // been read.
                    if (gameconfig != "") {
                        jsonObject = new JSONObject(gameconfig);
                        AdSdkUtil.splashId=jsonObject.getString("splashId");
                        AdSdkUtil.videoId=jsonObject.getString("rewardedVideoId");
                        AdSdkUtil.systemInsertId=jsonObject.getString("systemInsertId");
                        // The switch is true only for the exact string "true".
                        AdSdkUtil.gameSplashSwitch= "true".equals(jsonObject.getString("gameSplashSwitch"));
                        AdSdkUtil.systemBannerId=jsonObject.getString("systemBannerId");


                        // Saved so a later launch can fall back to these ids if its download
                        // fails.
                        MainActivity.saveInfo("splashId",AdSdkUtil.splashId);
                        MainActivity.saveInfo("videoId",AdSdkUtil.videoId);
                        MainActivity.saveInfo("systemBannerId",AdSdkUtil.systemBannerId);
                        MainActivity.saveInfo("systemInsertId",AdSdkUtil.systemInsertId);
                        // Stored as "1" or "0" because the preferences hold strings; the catch
                        // block parses it back.
                        MainActivity.saveInfo("gameSplashSwitch",AdSdkUtil.gameSplashSwitch ? "1":"0");

                        // isInitConfig is set before initAD is called, on both the success path
                        // and the failure path.
                        AdSdkUtil.isInitConfig = true;
                        AdSdkUtil.initAD();

                    }

                    AdSdkUtil.printStatusMsg("config data "+selectData);

                } catch (final Exception e) {
                    AdSdkUtil.printStatusMsg("获取配置失败："+configUrl);
                    // 从sharepreference中获取savedata缓存
                    AdSdkUtil.splashId = MainActivity.getInfo("splashId",AdSdkUtil.splashId);
                    AdSdkUtil.videoId = MainActivity.getInfo("videoId",AdSdkUtil.videoId);
                    AdSdkUtil.systemInsertId = MainActivity.getInfo("systemInsertId",AdSdkUtil.systemInsertId);
                    AdSdkUtil.systemBannerId = MainActivity.getInfo("systemBannerId",AdSdkUtil.systemBannerId);
                    // Reverses the "1"/"0" encoding used when saving; with nothing saved, the
                    // current switch value is round-tripped unchanged.
                    AdSdkUtil.gameSplashSwitch = Integer.parseInt(MainActivity.getInfo("gameSplashSwitch",AdSdkUtil.gameSplashSwitch ? "1" : "0")) ==1;

                    // Ads are initialised even after a failed download, using whatever ids were
                    // restored.
                    AdSdkUtil.isInitConfig = true;
                    AdSdkUtil.initAD();

                }
            }
        }.start();
    }

    /**
     * commit writes synchronously and blocks the calling thread; the config thread calls this off
     * the UI thread. Nothing is written while preferences is still null.
     */
    public static void saveInfo(String name, String value){
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(name, value);
            editor.commit();
        }
    }

    /**
     * Returns defaultData both when the key is absent and when preferences has not been opened
     * yet.
     */
    public static String getInfo(String name, String defaultData){
        if(preferences != null){
           return preferences.getString(name, defaultData);
        }
        return defaultData;
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if(AdSdkUtil.hasNavBar(this)) {
            // API 12 to 18 lack the immersive flags, so only the navigation bar is hidden there;
            // API 11 and below are left alone.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                View decorView = getWindow().getDecorView();
                // IMMERSIVE without STICKY: the bars stay hidden until the user swipes, after
                // which the flags are cleared and the bars stay visible until the flags are set
                // again.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }
    /**
     * Creates the engine plugin with this activity, installs MyDevID as its device-id provider,
     * sets options, initialises it and makes its view the content view. The cast chain requires
     * mPlugin to be a GameEngine whose mLayaGameEngine is a LayaConch5, or it throws
     * ClassCastException.
     */
    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        ((LayaConch5)((GameEngine)mPlugin).mLayaGameEngine).m_pDevID = new MyDevID(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        View main = mPlugin.game_plugin_get_view();
        setContentView(main);
        // Only from here on do the lifecycle methods forward to mPlugin.
        isLoad = true;
    }

    /**
     * Returns true without checking when the config turns the network check off; otherwise it
     * needs an active network that is both available and connected, and a null active network
     * gives false.
     */
    public boolean isOpenNetwork(Context context) {
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }

        return false;
    }



    /**
     * "Yes" opens wireless settings for a result with requestCode; "No" cancels the dialog and
     * finishes the activity. Tapping outside does not dismiss it, so one of the two buttons must
     * be chosen.
     */
    public void settingNetwork(final Context context, final int requestCode) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        // 确定
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = null;
                    // Build.VERSION.SDK is the string form of the API level and is parsed here;
                    // levels above GINGERBREAD_MR1 (10) use the standard settings action, older
                    // ones name the settings component directly.
                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName component = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Three outcomes: with no network it shows the settings dialog and never calls callback; when
     * IsHandleUpdateAPK is anything other than "0", the value AutoUpdateAPK reports is passed on
     * to callback; otherwise callback gets 1 at once.
     */
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        if (!(isOpenNetwork(context))) {
            //没有网络
            settingNetwork(context, AR_CHECK_UPDATE);
        } else if (!"0"
                .equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {

            Log.e("0","==============Java流程 checkApkUpdate");
            new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer value) {
                    Log.e("",">>>>>>>>>>>>>>>>>>");
                    callback.onReceiveValue(value);
                }
            });
        } else {
            Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
            callback.onReceiveValue(1);
        }
    }

    /**
     * config.ini is loaded before the check because isOpenNetwork and the update branch both read
     * config. A value of 1 builds the engine and ad views; any other value finishes the activity.
     */
    public void checkApkUpdate(final Context context) {
        InputStream is = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(is);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                if (value==1) {
                    initEngine();
                    addMainView();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Publishes this activity as AdSdkUtil.mainActivity before initView; the receiver and
     * RewardVideo later use it to post to the UI thread.
     */
    public void addMainView(){
        AdSdkUtil.mainActivity = MainActivity.this;
        AdSdkUtil.initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onPause() {
        super.onPause();
        // Skipped until initEngine has finished, so a pause before the engine exists does not
        // touch a null plugin.
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
    }

    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
    }

    public boolean onKeyDown(final int keyCode, KeyEvent event) {

        // The back key starts the SDK's exit flow and consumes the event; a confirmed exit comes
        // back through onExit. If the SDK call throws, the app exits directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                UCGameSdk.defaultSdk().exit(MainActivity.this, null);
            }catch (final Exception e) {
                e.printStackTrace();
                exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 进入备案，开发落地页跳转
     */
    public void showBeianView()
    {
        // Opens the record-filing page in an external viewer; startActivity throws
        // ActivityNotFoundException if no app handles the view intent.
        Intent intent= new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://beian.miit.gov.cn/#/home"));
        startActivity(intent);
    }
}
