/*
 * The example game's Application: hands itself to the SDK's host hook, as a game does.
 */
package com.sdk.game.example;

import android.app.Application;

import com.sdk.game.SDKManager;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SDKManager.getInstance().onAppCreate(this);
    }
}
