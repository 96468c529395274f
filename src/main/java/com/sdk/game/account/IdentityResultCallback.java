/*
 * Handles the verification submission result. On code 200 it records the ID number on
 * SDKService.userInfo, posts an Option carrying it on the default EventBus and closes the screen.
 * Any other code or a transport error only shows the message and leaves the screen open for
 * another try.
 */
package com.sdk.game.account;

import com.sdk.game.SDKService;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.model.Option;

import org.greenrobot.eventbus.EventBus;

class IdentityResultCallback implements ResultCallback {
    final IdentityVerifyFragment fragment;
    final String idCard;

    IdentityResultCallback(IdentityVerifyFragment fragment, String idCard) {
        this.fragment = fragment;
        this.idCard = idCard;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        if (result.getCode() == 200) {
            fragment.showToast("认证成功");
            // The in-memory user is updated before the event is posted, so subscribers already see
            // the new ID number.
            SDKService.userInfo.setIdCard(idCard);
            Option updateUserInfoOption = new Option("");
            updateUserInfoOption.setValue(idCard);
            EventBus.getDefault().post(updateUserInfoOption);
            fragment.close();
        } else {
            fragment.showToast(result.getMessage());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        fragment.showToast(errorMessage);
    }
}
