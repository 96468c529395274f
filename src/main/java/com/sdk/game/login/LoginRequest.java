/*
 * Builds and sends a login request, then routes the reply back with a delay. Each login call
 * records the activity, account and raw password in fields. It shows a loading dialog and fills a
 * UserRequestBean from SDKService's static device and app values. It then hashes the password
 * unless the input is already 32 characters long, and puts a phone-shaped account in the phone
 * field. The bean goes to RequestManager with a callback wrapper. onSuccess and onFailure pass
 * DialogHelper.dismissDelayed a 1500 ms delay and a click listener: that listener later calls
 * onLoginResult with the stored account and password, or shows the failure message as a toast.
 */
package com.sdk.game.login;

import android.app.Activity;
import android.view.View;

import com.sdk.game.SDKService;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.UserRequestBean;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.AmountFormatter;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DialogHelper;
import com.sdk.game.util.SignUtil;

public class LoginRequest implements ResultCallback {

    /**
     * All three fields are overwritten by each login call. ResultClickListener reads account and
     * password when it runs, not when the request was sent.
     */
    Activity activity;
    /**
     * password keeps the raw input as the caller passed it, not the hash placed in the request.
     */
    String password;
    String account;

    public void reset() {

    }

    public void login(final Activity activity, final String inputAccount, final String inputPassword,String code,int type) {
        this.activity = activity;

        DialogHelper.showLoadingDialog(activity, true);
        account = inputAccount;
        UserRequestBean bean = new UserRequestBean();
        bean.setHandleType(type);
        bean.setChannelId(SDKService.channelId);
        bean.setProductId(SDKService.productId);
        bean.setDeviceId(SDKService.deviceId);
        bean.setOsType(SDKService.platformType);
        bean.setOsVersion(SDKService.osVersion);
        bean.setDeviceModel(SDKService.deviceModel);
        password = inputPassword;

        // 长度为 32 视为已是 MD5 值
        if(inputPassword.length() == 32){
            bean.setPassword(inputPassword);
        }else {
            bean.setPassword(SignUtil.md5(inputPassword));
        }
        // With type 1 and a phone-shaped account, the request goes out with handle type 2 in the
        // phone field. With type 3 it stays 3. A non-phone account keeps the caller's type and
        // goes into the user-name field.
        if (AmountFormatter.isPhoneNumber(inputAccount)) {
            bean.setPhone(inputAccount);
            if (type != 3) {
                //手机号码登录时，类型 3 以外统一设为 2
                bean.setHandleType(2);
            }
        } else {
            bean.setUserName(inputAccount);
        }
        bean.setCode(code);
        // The reply is delivered to the LoginCallback wrapper built around this object, not to
        // this object directly. The call itself returns before any reply arrives.
        RequestManager.getInstance(activity).submitUserRequest(bean, new LoginCallback(this));

    }

    /**
     * Builds the same request as login, step for step. The only difference is the
     * ListenerLoginCallback wrapper, which also fires the given listener after a success.
     */
    public void loginWithListener(final Activity activity, final String inputAccount, final String inputPassword, String code, int type, View.OnClickListener listener) {
        this.activity = activity;

        DialogHelper.showLoadingDialog(activity, true);
        account = inputAccount;
        UserRequestBean bean = new UserRequestBean();
        bean.setHandleType(type);
        bean.setChannelId(SDKService.channelId);
        bean.setProductId(SDKService.productId);
        bean.setDeviceId(SDKService.deviceId);
        bean.setOsType(SDKService.platformType);
        bean.setOsVersion(SDKService.osVersion);
        bean.setDeviceModel(SDKService.deviceModel);
        password = inputPassword;

        // 长度为 32 视为已是 MD5 值
        if(inputPassword.length() == 32){
            bean.setPassword(inputPassword);
        }else {
            bean.setPassword(SignUtil.md5(inputPassword));
        }
        if (AmountFormatter.isPhoneNumber(inputAccount)) {
            bean.setPhone(inputAccount);
            if (type != 3) {
                //手机号码登录时，类型 3 以外统一设为 2
                bean.setHandleType(2);
            }
        } else {
            bean.setUserName(inputAccount);
        }
        bean.setCode(code);
        RequestManager.getInstance(activity).submitUserRequest(bean, new ListenerLoginCallback(this,listener));

    }

    public void clearState() {
    }

    public void release() {
    }


    @Override
    public void onSuccess(JsonResult result) {
       // ResultClickListener is handed to DialogHelper.dismissDelayed with a 1500 ms delay. Its
       // onClick later passes the result to onLoginResult, together with the account and password
       // held at that moment.
       DialogHelper.dismissDelayed(1500L, new ResultClickListener(this,result));
    }

    /**
     * This is the end point of the success path, receiving the reply with the stored account and
     * raw password. Its body here does nothing.
     */
    public void onLoginResult(JsonResult<?> result, String account, String password) {

    }

    @Override
    public void onFailure(String message) {
        // The failure path mirrors success: a 1500 ms delay, then MessageClickListener shows the
        // message as a toast.
        DialogHelper.dismissDelayed(1500L, new MessageClickListener(this,message));
    }

    public void showToast(String message) {
        // This uses the activity stored by the most recent login call. It is null if no login has
        // been made on this instance.
        AppUtils.showToast(activity, message);
    }

}
