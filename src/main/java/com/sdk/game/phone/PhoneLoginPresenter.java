/*
 * The identity step of the login chain (DialogHelper.showLoginDialog), shown when the product
 * demands an id card and the user has none: name and id card go to user/idCardAuth; once the
 * server accepts them the id card is kept on the user and loginRequest.clearState() closes this
 * dialog and moves on to the final login dialog.
 */
package com.sdk.game.phone;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.bean.UserRequestBean;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.IdCardUtils;
import com.sdk.game.util.ViewUtils;

public class PhoneLoginPresenter {
    final Activity activity;
    final LoginRequest loginRequest;
    final EditText nameInput;
    final EditText idCardInput;

    public PhoneLoginPresenter(View container, Activity activity, LoginRequest loginRequest) {
        this.activity = activity;
        this.loginRequest = loginRequest;
        nameInput = container.findViewById(ResIds.realNameInput);
        idCardInput = container.findViewById(ResIds.realNameIdCardInput);
        TextView submitButton = container.findViewById(ResIds.realNameSubmitButton);
        submitButton.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));
        submitButton.setOnClickListener(new IdCardSubmitListener(this));
    }

    void submit() {
        String realName = nameInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCard)) {
            AppUtils.showToast(activity, "不能为空！");
            return;
        }
        if (!IdCardUtils.isValidIdCard(idCard.toLowerCase())) {
            AppUtils.showToast(activity, "身份证格式不正确，请尝试重新输入！");
            return;
        }
        UserRequestBean requestBean = new UserRequestBean();
        requestBean.setIdCard(idCard);
        requestBean.setRealName(realName);
        requestBean.setPhone(SDKService.userInfo.getUserPhone());
        requestBean.setChannelId(SDKService.channelId);
        requestBean.setDeviceId(SDKService.deviceId);
        requestBean.setProductId(SDKService.productId);
        requestBean.setUserId(SDKService.userInfo.getUserId() + "");
        RequestManager.getInstance(activity).authIdCard(requestBean, new IdCardAuthCallback(this, idCard));
    }
}
