/*
 * Click handler for the one-key screen's switch text. Like the button's handler, it closes the
 * auth activity and sets SDKService.switchedToPhoneLogin to true.
 */
package com.sdk.game;

import android.view.View;

import org.ox.face.OxClientEntry;

class OneKeyLinkListener implements View.OnClickListener {

    final OneKeyLoginCallbacks callbacks;

    OneKeyLinkListener(OneKeyLoginCallbacks  callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View v) {
        OxClientEntry.finishAuthActivity();
        SDKService.switchedToPhoneLogin = true;

    }
}
