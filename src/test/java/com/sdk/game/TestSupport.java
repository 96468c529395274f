/*
 * Shared by the tests: the stand-in server, the example game started and initialised as the README's
 * example runs it, and the process-wide SDK state put back between tests (Robolectric keeps static
 * fields from one test to the next).
 */
package com.sdk.game;

import com.sdk.game.example.ExampleRun;
import com.sdk.game.example.GameActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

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
        SDKService.userInfo = null;
        SDKService.initBean = null;
        SDKService.loggedIn = false;
        SDKService.exiting = false;
        SDKService.configValid = true;
        SDKService.debugMode = false;
        SDKManager.getInstance().mActivity = null;
        org.ox.face.OxClientEntry.deinit();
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
}
