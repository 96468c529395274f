/*
 * Shared by the tests: the stand-in server, the example game started and initialised as the README's
 * example runs it, the process-wide SDK state put back between tests (Robolectric keeps static
 * fields from one test to the next), a new account logged in through the login dialog as a player
 * does, and the screens and dialogs that then show.
 */
package com.sdk.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.example.ExampleRun;
import com.sdk.game.example.GameActivity;
import com.sdk.game.listener.OnLoginListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

public final class TestSupport {
    private TestSupport() {
    }

    public static StandInServer server() throws Exception {
        return ExampleRun.startStandIns();
    }

    /** A fresh process state, then the example game started and its init answered. */
    public static GameActivity startGame() throws Exception {
        reset();
        return ExampleRun.startGame();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ExampleRun.waitFor(condition);
    }

    public static void reset() throws Exception {
        // First the one-key module: its reset waits for a request still running on its worker,
        // whose answer may read the SDK state put back below.
        org.ox.face.OxClientEntry.deinit();
        SDKService.userInfo = null;
        SDKService.initBean = null;
        SDKService.initialized = false;
        SDKService.loggedIn = false;
        SDKService.configValid = true;
        SDKService.switchedToPhoneLogin = false;
        SDKManager.getInstance().mActivity = null;
        setStatic("com.sdk.game.floatview.FloatWindow", "sInstance", null);
        setStatic("com.sdk.game.util.DialogHelper", "lastLoginTime", 0L);
        setStatic("com.sdk.game.util.DialogHelper", "dialog", null);
        setStatic("com.sdk.game.util.DialogHelper", "dialogs", new java.util.ArrayList<Object>());
        setStatic(EventBus.class.getName(), "defaultInstance", null);
    }

    static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The panel's visible fragment of the type, once it shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(FragmentActivity panel, Class<T> type) throws Exception {
        final Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : panel.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** Logs a new account in and enters the game; the float ball then shows. */
    @SuppressWarnings("unchecked")
    public static void login(GameActivity game) throws Exception {
        SDKManager.getInstance().login(game, new OnLoginListener() {
            public void onLoginSuccess(UserInfoBean userInfo) {
            }

            public void onLoginFile(String message) {
            }

            public void onLoginCancel() {
            }
        });
        LoginDialogActivity dialog = Robolectric.buildActivity(LoginDialogActivity.class,
                started(game, LoginDialogActivity.class)).setup().get();
        dialog.tabViews.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Field f = LoginDialogActivity.class.getDeclaredField("fragments");
        f.setAccessible(true);
        View page = ((List<Fragment>) f.get(dialog)).get(1).getView();
        ((EditText) page.findViewById(ResIds.loginAccountInput)).setText("139" + (10000000 + new Random().nextInt(89999999)));
        ((EditText) page.findViewById(ResIds.loginPasswordInput)).setText("abc123");
        page.findViewById(ResIds.loginButton).performClick();
        TestSupport.waitFor(() -> dialogView(ResIds.enterGameButton) != null);
        dialogView(ResIds.enterGameButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity of that class, skipping others. */
    public static Intent started(Activity from, Class<?> target) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !target.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** A view of the dialog on top, if it shows. */
    public static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.findViewById(id) : null;
    }
}
