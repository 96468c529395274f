/*
 * Records in PayFragment.phoneReady whether the phone-status request for the chosen channel
 * succeeded; startPay reads this flag to choose between the code dialog and direct submission.
 */
package com.sdk.game.account;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

class PhoneCheckCallback implements ResultCallback {
    final PayFragment fragment;

    PhoneCheckCallback(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        fragment.phoneReady = true;
    }

    @Override
    public void onFailure(String msg) {
        fragment.phoneReady = false;
    }
}
