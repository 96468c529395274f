/*
 * Click handler for the one-key screen's switch button. It closes the auth activity and then sets
 * the shared SDKService.switchedToPhoneLogin flag to true.
 */
package com.sdk.game;

import android.view.View;

import org.ox.face.OxClientEntry;

class OneKeyConfirmListener implements View.OnClickListener {

    final OneKeyLoginCallbacks callbacks;

    OneKeyConfirmListener(OneKeyLoginCallbacks  callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View v) {
        OxClientEntry.finishAuthActivity();
        SDKService.switchedToPhoneLogin = true;
    }
}
