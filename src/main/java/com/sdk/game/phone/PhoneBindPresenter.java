/*
 * The SMS-code step of a coin payment (DialogHelper.showOptionDialog): shows the amount to pay
 * (fen), sends a code to the user's phone (template = the pay type) with a 60 s countdown, and
 * on confirm hands the code EditText itself to the listener, which reads the code from it; cancel
 * hands it null.
 */
package com.sdk.game.phone;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.game.DrawableRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.bean.CodeRequestBean;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.AmountFormatter;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.ViewUtils;

public class PhoneBindPresenter {
    final Activity activity;
    final int templateType;
    final TextView getCodeButton;
    final BindCodeTimer codeTimer;

    public PhoneBindPresenter(View container, Activity activity, int amount, int templateType, View.OnClickListener listener) {
        this.activity = activity;
        this.templateType = templateType;
        TextView amountText = container.findViewById(ResIds.optionAmount);
        EditText codeInput = container.findViewById(ResIds.optionCodeInput);
        getCodeButton = container.findViewById(ResIds.optionGetCode);
        TextView confirmButton = container.findViewById(ResIds.optionConfirmBtn);
        TextView cancelButton = container.findViewById(ResIds.optionCancelBtn);
        // The timer runs 60000 ms in 1000 ms steps. onTick floors the remaining ms to whole
        // seconds, so the label counts down from about 59秒.
        codeTimer = new BindCodeTimer(this, 60000, 1000);
        // amount is in fen, and dividing by 100.0 keeps the cents: 650 → 6.5 → "6.50". Integer
        // division would give 6.
        amountText.setText("支付金额：" + AmountFormatter.format(amount / 100.0) + "元");
        getCodeButton.setTextColor(ViewUtils.getDefaultMainColor());
        confirmButton.setBackground(ViewUtils.getBrandDrawable(DrawableRes.dialogSureBtn, activity));
        getCodeButton.setOnClickListener(new BindGetCodeListener(this));
        // Confirm and cancel share one listener and differ only in the view passed: the code
        // EditText or null. The listener must null-check before reading a code.
        confirmButton.setOnClickListener(new BindConfirmListener(listener, codeInput));
        cancelButton.setOnClickListener(new BindConfirmListener(listener, null));
    }

    /**
     * Needs a non-null SDKService.userInfo. Without a bound phone it toasts and sends nothing, so
     * the countdown never starts.
     */
    void sendVerifyCode() {
        String phone = SDKService.userInfo.getUserPhone();
        if (TextUtils.isEmpty(phone)) {
            AppUtils.showToast(activity, "请先绑定手机");
            return;
        }
        CodeRequestBean requestBean = new CodeRequestBean();
        requestBean.setPhoneNumbers(phone);
        // flag is the brand company's id when the init data has one, otherwise "2".
        // SDKService.initBean itself must be non-null.
        if (SDKService.initBean.getCompanyBrandBean() != null) {
            requestBean.setFlag("" + SDKService.initBean.getCompanyBrandBean().getId());
        } else {
            requestBean.setFlag("2");
        }
        requestBean.setTemplateCode("" + templateType);
        // The countdown starts only in BindCodeCallback.onSuccess, so a failed send leaves the
        // button clickable for another try.
        RequestManager.getInstance(activity).sendVerifyCode(requestBean, new BindCodeCallback(this));
    }
}
