/*
 * Checks SDK initialisation as the example game sees it, for four outcomes. TestSupport.startGame
 * puts the process-wide SDK state back and then starts the game, so each test starts from the same
 * point. The success case expects the status text, the SDK statics, the tracker calls, a notice
 * dialog and the one-key module. The other three change the server's answer or the manifest
 * metadata before starting, and restore it in finally so later tests get the defaults again.
 */
package com.sdk.game;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwai.monitor.log.TurboAgent;
import com.reyun.tracking.sdk.Tracking;
import com.sdk.game.example.GameActivity;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ox.sdk.OxSdk;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @Test
    public void initSucceedsStartsTrackersNoticeAndOneKeyModule() throws Exception {
        // The call lists are static and survive from earlier tests, so they are cleared first.
        // Otherwise a stale "init" entry would pass the contains checks below.
        TalkingDataGA.calls.clear();
        Tracking.calls.clear();
        GameActivity game = TestSupport.startGame();

        // The status text carries the name of the init callback the game received.
        assertEquals("onInitSuccess", game.status.getText().toString());
        assertTrue(SDKManager.getInstance().isInit());
        assertEquals("游戏中心", SDKService.initBean.getCompanyBrandBean().getTitle());
        // 101 is the SDK_PRODUCT_ID metadata value; the refused-init test below sets the same key
        // back to it.
        assertEquals(101, SDKService.productId);
        assertTrue(TalkingDataGA.calls.toString().contains("init"));
        assertTrue(Tracking.calls.toString().contains("init"));
        assertTrue(TurboAgent.calls.toString().contains("init"));

        // getLatestDialog returns the most recently created dialog, which is expected to be the
        // notice shown after init succeeds.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        assertTrue(notice.isShowing());
        assertEquals("公告", ((TextView) notice.findViewById(ResIds.noticeTitle)).getText().toString());

        // The one-key module finishes initialising asynchronously, so waitFor polls until it
        // reports ready; only then is configValid checked.
        TestSupport.waitFor(() -> OxSdk.getInstance().isInitialized());
        assertTrue(SDKService.configValid);
    }

    @Test
    public void initWithoutOneKeyConfigSucceedsWithoutOneKeyLogin() throws Exception {
        StandInServer server = TestSupport.server();
        // With no app id, the server's init answer carries no one-key settings; configValid should
        // then be false and the one-key button hidden.
        server.oneKeyAppId = null;
        try {
            GameActivity game = TestSupport.startGame();
            assertEquals("onInitSuccess", game.status.getText().toString());
            assertFalse(SDKService.configValid);
            SDKManager.getInstance().login(game, null);
            LoginDialogActivity dialog = Robolectric.buildActivity(LoginDialogActivity.class,
                    TestSupport.started(game, LoginDialogActivity.class)).setup().get();
            // Running the main looper's queued tasks lets the dialog decide the button's
            // visibility before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, dialog.findViewById(ResIds.oneKeyButton).getVisibility());
        } finally {
            server.oneKeyAppId = StandInServer.ONE_KEY_APP_ID;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void initAnsweredByAWebPageReachesGameAsOnInitFile() throws Exception {
        StandInServer server = TestSupport.server();
        // The private "routes" map is read by reflection so the original init route can be put
        // back in finally.
        StandInServer.Route init = ((java.util.Map<String, StandInServer.Route>) LoginTest.field(server, "routes")).get("product/init/2.5");
        // a network that answers with its own sign-in page, as a hotel Wi-Fi does
        server.route("product/init/2.5", req -> new StandInServer.Page("<html><body>Wi-Fi</body></html>"));
        try {
            GameActivity game = TestSupport.startGame();
            // Only the "onInitFile" prefix is checked; the text after it is left open here.
            assertTrue(game.status.getText().toString().startsWith("onInitFile"));
            assertFalse(SDKManager.getInstance().isInit());
        } finally {
            server.route("product/init/2.5", init);
        }
    }

    @Test
    public void initRefusedByServerReachesGameAsOnInitFile() throws Exception {
        // This is the mutable metaData of Robolectric's package info for the app, so the change is
        // what the SDK reads during init.
        Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData;
        // The server does not know product 999, so init is refused and its message reaches the
        // game as "onInitFile: 产品不存在：999".
        metaData.putInt("SDK_PRODUCT_ID", 999);
        try {
            GameActivity game = TestSupport.startGame();
            assertEquals("onInitFile: 产品不存在：999", game.status.getText().toString());
            assertFalse(SDKManager.getInstance().isInit());
        } finally {
            metaData.putInt("SDK_PRODUCT_ID", 101);
        }
    }
}
