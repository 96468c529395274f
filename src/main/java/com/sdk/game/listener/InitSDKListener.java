/*
 * The game's SDK listener given to SDKManager.initSDK: init result (onInitSuccess / onInitFile with
 * the server message) and the logout notice from SDKManager.setOnLogout.
 */
package com.sdk.game.listener;

public interface InitSDKListener {

    void onInitSuccess();

    void onInitFile(String message);

    void onLogout();
}
