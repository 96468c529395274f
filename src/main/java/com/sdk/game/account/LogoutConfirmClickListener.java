/*
 * The confirm button of LogoutFragment: logs the user out.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.SDKManager;

class LogoutConfirmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        SDKManager.getInstance().logout();
    }
}
