/*
 * The float ball after a login from the example game: shown with the notice hint, a tap opens
 * the user centre, a drop on the delete area removes it after the tip, it comes back after an app
 * switch; then the rules: edge snapping and tucking, the hint's two forms.
 */
package com.sdk.game.floatview;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.game.ResIds;
import com.sdk.game.SDKActivity;
import com.sdk.game.SDKService;
import com.sdk.game.TestSupport;
import com.sdk.game.account.MeFragment;
import com.sdk.game.account.WebFragment;
import com.sdk.game.bean.sp.PreferencesUtil;
import com.sdk.game.example.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import androidx.test.platform.app.InstrumentationRegistry;
import standin.CentreRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    static final String NOTICES = "redDotPrompt/getRedDotPromptInfo";
    StandInServer server;
    GameActivity game;
    FloatWindow ball;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        game = TestSupport.startGame();
        TestSupport.login(game);
        ball = FloatWindow.getInstance(game);
        TestSupport.waitFor(() -> ball.notice != null);
    }

    @After
    public void restoreNotices() {
        server.route(NOTICES, req -> CentreRoutes.notices().toString());
    }

    /**
     * Sends the event straight to the ball image with down time, event time and meta state all 0,
     * so the ball's own touch handling sees it as a real finger.
     */
    void touch(int action, float x, float y) {
        ball.floatImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * There is only one move, so the ball jumps from the start point to the end point before the
     * release decides where it snaps.
     */
    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * Checks that the tap started SDKActivity with the given type and url extras, then builds that
     * activity from the same intent through create, start and resume. A missing type extra reads
     * as -1 and fails the check.
     */
    SDKActivity openPanel(int type, String url) {
        Intent intent = TestSupport.started(game, SDKActivity.class);
        assertEquals(type, intent.getIntExtra("type", -1));
        assertEquals(url, intent.getStringExtra("url"));
        return Robolectric.buildActivity(SDKActivity.class, intent).setup().get();
    }

    /**
     * Idling the main looper first lets pending fragment transactions commit. The result is the
     * class of the first fragment that is not hidden, or null when there is none.
     */
    static Class<?> shown(SDKActivity panel) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : panel.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getClass();
        }
        return null;
    }

    @Test
    public void shownAfterLoginAndTapOpensUserCentre() throws Exception {
        assertTrue(ball.isAdded);
        assertEquals(View.VISIBLE, ball.floatLayout.getVisibility());
        // The hint text comes from the default notices route that the ball fetched during setUp.
        assertEquals("新活动", ((TextView) ball.floatLayout.findViewById(ResIds.floatText)).getText().toString());
        ball.floatImage.performClick();
        SDKActivity panel = openPanel(5, "我的");
        assertEquals(MeFragment.class, shown(panel));
        // While the user centre is open the ball is hidden, and closing the panel makes it visible
        // again.
        assertEquals(View.GONE, ball.floatLayout.getVisibility());
        panel.findViewById(ResIds.closeButton).performClick();
        TestSupport.waitFor(() -> ball.floatLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void noticeHintTextOrDot() throws Exception {
        TextView text = ball.floatLayout.findViewById(ResIds.floatText);
        assertEquals(View.VISIBLE, text.getVisibility());
        // A notice with an empty floatingBallText makes the ball show the dot image instead of the
        // text, and its h5 module opens a web page titled with moduleTitle.
        server.route(NOTICES, req -> "[{\"noticeTitle\":\"福利\",\"floatingBallText\":\"\",\"moduleType\":\"h5\",\"moduleTitle\":\"福利中心\"}]");
        ball.guideImage.setVisibility(View.GONE);
        // Clearing notice and calling showIfReady makes the ball fetch the notices again from the
        // changed route.
        ball.notice = null;
        ball.showIfReady();
        TestSupport.waitFor(() -> ball.notice != null);
        assertEquals(View.VISIBLE, ball.guideImage.getVisibility());
        ball.floatImage.performClick();
        assertEquals(WebFragment.class, shown(openPanel(5, "福利中心")));
    }

    @Test
    public void snapsToNearerEdgeAndTucksHalf() throws Exception {
        int width = ball.floatLayout.getResources().getDisplayMetrics().widthPixels;
        // The drag ends 10 px short of the right edge, but the ball snaps to the nearer edge, so x
        // becomes the full screen width.
        drag(10, 200, width - 10, 220);
        assertEquals(width, ball.floatParams.x);
        assertFalse(ball.isOnLeft);
        // After about 3 s of rest, the image is tucked half out of sight. For example, a 100 px
        // wide image gets a rightMargin of -50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ball.floatImage.getLayoutParams();
        assertEquals(-ball.floatImage.getMeasuredWidth() / 2, lp.rightMargin);
        assertTrue(lp.rightMargin < 0);

        // Released at x = 30, the ball is nearer the left edge. It snaps to 0, and the right tuck
        // is undone at once.
        drag(width - 10, 200, 30, 200);
        assertEquals(0, ball.floatParams.x);
        assertTrue(ball.isOnLeft);
        assertEquals(0, lp.rightMargin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-ball.floatImage.getMeasuredWidth() / 2, lp.leftMargin);
    }

    void dropOnDeleteArea() {
        touch(MotionEvent.ACTION_DOWN, 10, 100);
        // The target is half the delete view's width right of and below its on-screen location,
        // which is its centre for a square view.
        float x = ball.deleteViewLocation[0] + ball.deleteViewWidth / 2f;
        float y = ball.deleteViewLocation[1] + ball.deleteViewWidth / 2f;
        touch(MotionEvent.ACTION_MOVE, x, y);
        // While the finger is over the delete area, the delete image is shown and selected.
        assertEquals(View.VISIBLE, ball.deleteImage.getVisibility());
        assertTrue(ball.deleteImage.isSelected());
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void dropOnDeleteAreaAsksThenRemoves() throws Exception {
        dropOnDeleteArea();
        TextView tip = (TextView) TestSupport.dialogView(ResIds.tipText);
        assertEquals("切换程序后悬浮球可以再次出现,请确定是否隐藏？", tip.getText().toString());
        ((CheckBox) TestSupport.dialogView(ResIds.tipCheckBox)).setChecked(true);
        TestSupport.dialogView(ResIds.tipSureBtn).performClick();
        assertFalse(ball.isAdded);
        // Confirming the tip removes the ball from the window and drops its layout.
        assertNull(ball.floatLayout);
        assertTrue(PreferencesUtil.getBoolean(game, "isFloatShowTigs"));

        ball.show();
        shadowOf(Looper.getMainLooper()).idle();
        dropOnDeleteArea();
        // With isFloatShowTigs already stored, a second drop removes the ball at once, with no tip
        // dialog.
        assertNull(TestSupport.dialogView(ResIds.tipText));
        assertFalse(ball.isAdded);
    }

    @Test
    public void comesBackAfterAppSwitch() throws Exception {
        // The service is marked running before the game stops. The ball is removed on stop, then
        // added and shown again on start.
        SDKService.running = true;
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(game);
        assertFalse(ball.isAdded);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(game);
        TestSupport.waitFor(() -> ball.isAdded && ball.floatLayout.getVisibility() == View.VISIBLE);
    }
}
