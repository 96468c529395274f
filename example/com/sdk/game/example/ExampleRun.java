/*
 * Runs the example game under Robolectric (the Android host here) against the stand-in server:
 * the game starts, initialises the SDK and prints what the SDK answers. Started by the README's
 * start command; the tests start their game the same way.
 */
package com.sdk.game.example;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    private static StandInServer server;

    /** Starts the stand-in server once, on a free loopback port, and points the SDK at it. */
    public static synchronized StandInServer startStandIns() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("sdk.baseUrl", server.baseUrl());
            System.setProperty("ox.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Starts the example game and waits until the SDK has answered its init. */
    public static GameActivity startGame() throws Exception {
        startStandIns();
        final GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return !"初始化中".equals(game.status.getText().toString());
            }
        });
        return game;
    }

    /** Lets the main thread run, its clock moving with it, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    @Test
    public void run() throws Exception {
        GameActivity game = startGame();
        assertEquals("onInitSuccess", game.status.getText().toString());
    }
}
