/*
 * Hears how the one-key module's init ended (SdkInitializer): onSuccess, or onFailure with the
 * module's code and message.
 */
package com.sdk.game;

interface InitCallback {

    void onSuccess();

    void onFailure(String code, String message);
}
