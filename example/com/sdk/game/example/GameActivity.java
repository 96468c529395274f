/*
 * The example game's Activity: initialises the SDK as a game does and shows what comes back.
 */
package com.sdk.game.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.sdk.game.SDKManager;
import com.sdk.game.listener.InitSDKListener;

public class GameActivity extends Activity implements InitSDKListener {
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        // ExampleRun.startGame polls until this placeholder text changes, so the two strings must
        // stay equal or the wait ends before init answers.
        status.setText("初始化中");
        setContentView(status);
        // This activity is both the context and the InitSDKListener, so the SDK's init answers
        // arrive at the callbacks below.
        SDKManager.getInstance().initSDK(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKManager.getInstance().onResume();
    }

    @Override
    public void onInitSuccess() {
        show("onInitSuccess");
    }

    @Override
    public void onInitFile(String message) {
        show("onInitFile: " + message);
    }

    @Override
    public void onLogout() {
        show("onLogout");
    }

    /**
     * Each answer both replaces the shown text and is printed, so a Robolectric run shows it on
     * the console.
     */
    private void show(String text) {
        status.setText(text);
        System.out.println("game: " + text);
    }
}
