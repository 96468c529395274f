/*
 * For the float ball and user centre tests: a new account logged in through the login dialog's
 * account tab, as a player does, and the screens they open.
 */
package com.sdk.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.example.GameActivity;
import com.sdk.game.listener.OnLoginListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import static org.robolectric.Shadows.shadowOf;

public final class CentreSupport {
    private CentreSupport() {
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
