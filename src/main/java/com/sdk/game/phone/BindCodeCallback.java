/*
 * Result of the pay code request: starts the 60 s countdown and toasts on success, toasts the
 * server message otherwise.
 */
package com.sdk.game.phone;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.AppUtils;

class BindCodeCallback implements ResultCallback {
    final PhoneBindPresenter presenter;

    BindCodeCallback(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        presenter.codeTimer.start();
        AppUtils.showToast(presenter.activity, "验证码发送成功");
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(presenter.activity, message);
    }
}
