/*
 * Accepts a user-info response only after checking its signature. On code 200 it recomputes the
 * sign and compares it with the one returned; a match makes the user current, saves it, posts the
 * coin balance and notifies the callback. A missing or differing sign logs the SDK out instead.
 */
package com.sdk.game.network;

import android.text.TextUtils;

import com.sdk.game.SDKManager;
import com.sdk.game.SDKService;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.model.UserCoinEvent;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.SignUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

class UserInfoVerifyObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    UserInfoVerifyObserver(RequestManager apiClient, ResultCallback callback) {
        this.apiClient = apiClient;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onNext(Object object) {
        handleResult((JsonResult<UserInfoBean>) object);
    }

    public void handleResult(final JsonResult<UserInfoBean> object) {
        if (object.getCode() == 200) {
            UserInfoBean info = object.getData();
            // The expected value is built by SignUtil from the bean together with the suffix
            // "&DC=" plus the user id, so it changes whenever the id changes.
            String sign = SignUtil.signParamsWithSecret(info, "&DC=" + info.getUserId());
            // A missing or mismatched signature means the user data cannot be trusted
            if (TextUtils.isEmpty(info.getSign()) || !sign.equals(info.getSign())) {
                SDKManager.getInstance().logout();
                // Returning after logout means the callback gets neither onSuccess nor onFailure
                // when the sign check fails.
                return;
            }
            // The in-memory user is set before saving and posting, so UserCoinEvent subscribers
            // and the callback already see the new user.
            SDKService.userInfo = info;
            // The save is keyed by the condition "userId =?" with the id as text, so the stored
            // row matches this user's id.
            info.saveOrUpdate("userId =?", "" + info.getUserId());
            EventBus.getDefault().post(new UserCoinEvent(info.getUserCoin()));
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
