/*
 * Logout: the user signed in on the stand-in, then logged out with and without the login
 * dialog again (LogoutRunnable opening it once); before init nothing happens.
 */
package com.sdk.game;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.example.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Signs a user in without the dialog. The server learns the user under the id string "9501",
     * the SDK statics are set directly, and the row is saved with password "secret1" so
     * LitePal.findLast finds it.
     */
    static GameActivity signedInGame() throws Exception {
        GameActivity game = TestSupport.startGame();
        JsonObject user = new JsonParser().parse("{userId:9501,userName:'leaver',userPhone:'13800009501',"
                + "userPassword:'secret1',subUserResponse:{defaultId:9601,list:[{id:9601,userId:9501}]}}").getAsJsonObject();
        TestSupport.server().users.put("9501", user);
        SDKService.userInfo = new Gson().fromJson(user, UserInfoBean.class);
        SDKService.userInfo.save();
        SDKService.loggedIn = true;
        return game;
    }

    @Test
    public void logoutClearsUserClosesPanelTellsGameAndWipesPassword() throws Exception {
        GameActivity game = signedInGame();
        // Shows the float ball and opens the panel, which is built from the started intent, so
        // logout has a live activity to finish.
        SDKManager.getInstance().showFloat();
        SDKManager.getInstance().setBindIdCard(game);
        ActivityController<SDKActivity> panel = Robolectric.buildActivity(SDKActivity.class, shadowOf(game).getNextStartedActivity()).setup();

        SDKManager.getInstance().logout();
        // The panel finishes asynchronously after logout, so this waits for it.
        TestSupport.waitFor(() -> panel.get().isFinishing());
        assertNull(SDKService.userInfo);
        assertFalse(SDKManager.getInstance().isInitLogon());
        assertEquals("onLogout", game.status.getText().toString());
        // FloatWindow's private isAdded flag being false shows the float ball was removed.
        java.lang.reflect.Field added = com.sdk.game.floatview.FloatWindow.class.getDeclaredField("isAdded");
        added.setAccessible(true);
        assertFalse((Boolean) added.get(com.sdk.game.floatview.FloatWindow.getInstance(game)));
        // The saved row remains, but its password is cleared to an empty string.
        assertEquals("", LitePal.findLast(UserInfoBean.class).getUserPassword());
    }

    @Test
    public void reloginOpensLoginDialogAfterOneSecond() throws Exception {
        GameActivity game = signedInGame();
        // Takes off the pending intent, so the null check below sees only what setOnLogout starts.
        shadowOf(game).getNextStartedActivity();
        // setOnLogout(true) starts nothing at once. Advancing the main looper by 1000 ms runs the
        // delayed start of the login dialog, and the saved password is kept.
        SDKManager.getInstance().setOnLogout(true);
        assertNull(shadowOf(game).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent login = shadowOf(game).getNextStartedActivity();
        assertEquals(LoginDialogActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("secret1", LitePal.findLast(UserInfoBean.class).getUserPassword());
    }

    @Test
    public void logoutRunnableOpensOneLoginDialog() throws Exception {
        GameActivity game = signedInGame();
        // The listener is static, so it is set back to null in finally and does not leak into
        // later tests.
        SDKManager.onLoginListener = new LoginTest.Game();
        try {
            // Drains every queued intent, so the two checks below see only what LogoutRunnable
            // starts: exactly one login dialog.
            while (shadowOf(game).getNextStartedActivity() != null) { }
            new LogoutRunnable(SDKManager.getInstance()).run();
            assertEquals(LoginDialogActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(game).getNextStartedActivity());
        } finally {
            SDKManager.onLoginListener = null;
        }
    }

    @Test
    public void logoutBeforeInitDoesNothing() throws Exception {
        // Only reset, without starting the game, so the SDK is not initialised and logout must
        // leave userInfo untouched.
        TestSupport.reset();
        SDKService.userInfo = new UserInfoBean();
        SDKManager.getInstance().logout();
        assertTrue(SDKService.userInfo != null);
    }
}
