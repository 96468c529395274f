/*
 * One-key login through the login dialog and the real one-key module against the stand-in: the dialog
 * prefetches the number and, as the stand-in's login settings ask, opens the auth page; its login
 * button gets a token, the dialog logs in with it and the game hears the login success. The
 * auth page's switch link closes it and leaves phone login.
 */
package com.sdk.game;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.example.GameActivity;
import com.sdk.game.listener.OnLoginListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ox.face.OxAuthActivity;
import org.ox.face.OxClientEntry;
import org.ox.sdk.OxSdk;
import org.quaroro.TaskQueue;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginTest {
    private final UserInfoBean[] user = new UserInfoBean[1];

    @Before
    public void openLoginDialog() throws Exception {
        OxClientEntry.deinit();
        GameActivity game = TestSupport.startGame();
        TestSupport.waitFor(() -> OxSdk.getInstance().isInitialized());
        SDKManager.getInstance().login(game, new OnLoginListener() {
            public void onLoginSuccess(UserInfoBean userInfo) {
                user[0] = userInfo;
            }

            public void onLoginFile(String message) {
                throw new AssertionError(message);
            }

            public void onLoginCancel() {
            }
        });
        Robolectric.buildActivity(LoginDialogActivity.class, nextStarted(LoginDialogActivity.class)).setup();
    }

    @Test
    public void loginWithTheDeviceNumber() throws Exception {
        OxAuthActivity auth = Robolectric.buildActivity(OxAuthActivity.class, nextStarted(OxAuthActivity.class)).setup().get();
        assertEquals("138****8000", ((TextView) auth.findViewById(ResIds.oxAuthNumber)).getText().toString());
        auth.findViewById(ResIds.oxAuthLoginButton).performClick();
        // The final dialog hands the game its login
        TestSupport.waitFor(() -> enterGameButton() != null && auth.isFinishing());
        enterGameButton().performClick();
        assertEquals("13800138000", user[0].getUserPhone());
        assertTrue(SDKService.configValid);
        assertTrue(SDKService.initialized);
    }

    @Test
    public void switchLinkLeavesForPhoneLogin() throws Exception {
        OxAuthActivity auth = Robolectric.buildActivity(OxAuthActivity.class, nextStarted(OxAuthActivity.class)).setup().get();
        auth.findViewById(ResIds.oneKeySwitchText).performClick();
        TestSupport.waitFor(auth::isFinishing);
        assertTrue(SDKService.switchedToPhoneLogin);
        // the token request ended with "10002": the worker takes the next job
        CountDownLatch free = new CountDownLatch(1);
        TaskQueue.getInstance().enqueue(free::countDown);
        assertTrue(free.await(5, TimeUnit.SECONDS));
    }

    private static View enterGameButton() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.findViewById(ResIds.enterGameButton) : null;
    }

    private static Intent nextStarted(Class<?> activity) throws InterruptedException {
        final Intent[] found = new Intent[1];
        TestSupport.waitFor(() -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && activity.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
