/*
 * Result of user/idCardAuth in the identity step: on success the id card is kept on the logged-in
 * user and the login chain goes on (loginRequest.clearState()); a refusal is toasted and the
 * dialog stays for another try.
 */
package com.sdk.game.phone;

import com.sdk.game.SDKService;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.AppUtils;

class IdCardAuthCallback implements ResultCallback {
    final PhoneLoginPresenter presenter;
    final String idCard;

    IdCardAuthCallback(PhoneLoginPresenter presenter, String idCard) {
        this.presenter = presenter;
        this.idCard = idCard;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        AppUtils.showToast(presenter.activity, "认证成功");
        SDKService.userInfo.setIdCard(idCard);
        presenter.loginRequest.clearState();
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(presenter.activity, message);
    }
}
