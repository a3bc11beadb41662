/*
 * Drives the ad flows through AdSdkUtil's static entry points. Results are checked through static
 * fields, views and log lines counted with count. Each call that posts to the UI thread is
 * followed by idle(), so its runnable has run before the assertions.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowViewConfiguration;

public class AdsTest extends AppTestBase {

    /**
     * Clears isInitConfig first, so waitForConfig waits for this download rather than returning on
     * the flag left by the start's own download.
     */
    private static void download(MainActivity game, String url) throws InterruptedException {
        AdSdkUtil.isInitConfig = false;
        game.downloadConfigJson(url);
        waitForConfig();
    }

    @Test
    public void remoteConfigSetsAndCachesTheAdIds() throws Exception {
        JSONObject ids = new JSONObject().put("splashId", "s1").put("rewardedVideoId", "v1")
                .put("systemInsertId", "i1").put("gameSplashSwitch", "true").put("systemBannerId", "b1");
        // The ids sit in a JSON string nested under data.gameConfig inside the response body, the
        // shape the download parses.
        final byte[] body = new JSONObject().put("data", new JSONObject().put("gameConfig", ids.toString()).toString())
                .toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back through getAddress for the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            MainActivity game = startGame();
            assertTrue(AdSdkUtil.isInitConfig);
            // With the other two readiness flags set, the download's config step completes
            // initAD's conditions, so exactly one reward video load is logged below.
            AdSdkUtil.isInitPlatform = AdSdkUtil.hasInitADSDK = true;
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            download(game, url + "/config.json");
            assertEquals("s1", AdSdkUtil.splashId);
            assertEquals("v1", AdSdkUtil.videoId);
            assertEquals("i1", AdSdkUtil.systemInsertId);
            assertEquals("b1", AdSdkUtil.systemBannerId);
            assertTrue(AdSdkUtil.gameSplashSwitch);
            assertEquals("1", MainActivity.getInfo("gameSplashSwitch", "0"));
            assertEquals(1, count("load reward video codeId=v1"));

            // Blanks the fields so the next checks show that a failed download puts back the last
            // good ids from what was stored, and still marks the config ready.
            AdSdkUtil.splashId = AdSdkUtil.systemBannerId = "";
            AdSdkUtil.gameSplashSwitch = false;
            download(game, url + "/missing.json");
            assertEquals("s1", AdSdkUtil.splashId);
            assertEquals("b1", AdSdkUtil.systemBannerId);
            assertTrue(AdSdkUtil.gameSplashSwitch);
            assertTrue(AdSdkUtil.isInitConfig);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void rewardVideoPlaysOnlyWhenLoaded() throws Exception {
        // Makes the menu-key half of hasNavBar hold, so the later check on the navigation-hiding
        // flag is meaningful.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        MainActivity game = startGame();
        AdSdkUtil.videoId = "v1";
        // No load has run yet, because initAD lacked the platform and ad SDK flags, so the show
        // only logs the not-loaded message.
        AdSdkUtil.showRewardVideo();
        idle();
        assertEquals(1, count("请先加载广告"));

        AdSdkUtil.isInitPlatform = AdSdkUtil.hasInitADSDK = true;
        AdSdkUtil.initAD();
        idle();
        View decor = game.getWindow().getDecorView();
        // Clears the UI flags so the assertion below proves that showing the video hid the
        // navigation again.
        decor.setSystemUiVisibility(0);
        AdSdkUtil.showRewardVideo();
        idle();
        assertEquals(1, count("AdSdkUtil.InciteVideoeCloseCallback(1)"));
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        // Two loads: the first from initAD, the second following the show.
        assertEquals(2, count("load reward video codeId=v1"));

        // After the activity finishes, a show reports the error callback with 0 to the script.
        game.finish();
        AdSdkUtil.showRewardVideo();
        idle();
        assertEquals(1, count("AdSdkUtil.InciteVideoeErrorCallback(0)"));
    }

    @Test
    public void bannerShowsAtItsPlaceAndHides() throws Exception {
        startGame();
        AdSdkUtil.systemBannerId = "b1";
        AdSdkUtil.showBanner(10, 20, 300, 50);
        // The same place is requested twice: two loads are logged, but the container still holds
        // one holder with one ad view.
        AdSdkUtil.showBanner(10, 20, 300, 50);
        idle();
        ViewGroup container = AdSdkUtil.mbannerAdContainer;
        assertEquals(1, container.getChildCount());
        ViewGroup holder = (ViewGroup) container.getChildAt(0);
        assertEquals(1, holder.getChildCount());
        // The container's RelativeLayout params carry the script's left and top as margins and its
        // width and height as size.
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) container.getLayoutParams();
        assertEquals(10, place.leftMargin);
        assertEquals(20, place.topMargin);
        assertEquals(300, place.width);
        assertEquals(50, place.height);
        assertEquals(2, count("load banner codeId=b1"));
        assertTrue(count("banner showed") > 0);

        AdSdkUtil.hideBanner();
        idle();
        // Closing empties the holder but leaves the holder itself in the container.
        assertEquals(0, holder.getChildCount());
    }

    @Test
    public void interstitialShowsOnceLoadedAndIsFreedOnClose() throws Exception {
        startGame();
        // With no insert id set, the loader fails with its no-code-id error.
        AdSdkUtil.showInsert();
        idle();
        assertEquals(1, count("onError code = " + cn.sirius.nga.ad.NGAdBase.ERROR_NO_CODE_ID));

        AdSdkUtil.systemInsertId = "i1";
        AdSdkUtil.showInsert();
        idle();
        // With an id, the interstitial loads, shows and closes, each logged once.
        assertEquals(1, count("load full screen video codeId=i1"));
        assertEquals(1, count("insert:onShowAd"));
        assertEquals(1, count("insert:onCloseAd"));
    }
}
