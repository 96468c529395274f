/*
 * Lets a signed-in user set a new login password using an SMS verification code. The close,
 * send-code and submit controls are wired to listeners in this package. requestCode asks the
 * server for a code, checkInput validates the form, and resetPassword sends the change. The reset
 * callback updates local records and closes the screen on success. A timer created with the
 * fragment drives the send-code control's countdown label.
 */
package com.sdk.game.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.bean.CodeRequestBean;
import com.sdk.game.bean.UserRequestBean;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.AmountFormatter;
import com.sdk.game.util.SignUtil;
import com.sdk.game.util.ViewUtils;

public class ResetPasswordFragment extends BaseFragment {
    public static final String TAG = ResetPasswordFragment.class.getSimpleName();
    EditText passwordEdit;
    EditText codeEdit;
    TextView sendCodeView;
    /**
     * Built with the fragment: 60,000 ms in total, with a tick every 1,000 ms.
     */
    CodeCountDownTimer countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
    
    public ResetPasswordFragment() {
    }
    
    public ResetPasswordFragment(OnFragmentJumpListener listener) {
        super(listener);
    }
    
    public static ResetPasswordFragment newInstance(OnFragmentJumpListener listener, String actionUrl) {
        Bundle args = new Bundle();
        
        ResetPasswordFragment fragment = new ResetPasswordFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }
    
    @SuppressLint("NewApi")
    private void initViews(View rootView) {
        ImageView closeView = rootView.findViewById(ResIds.resetPwdClose);
        passwordEdit = rootView.findViewById(ResIds.resetPwdNewPassword);
        TextView submitView = rootView.findViewById(ResIds.resetPwdSubmit);
        sendCodeView = rootView.findViewById(ResIds.resetPwdGetCode);
        codeEdit = rootView.findViewById(ResIds.resetPwdCode);
        
        submitView.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));

        sendCodeView.setTextColor(ViewUtils.getDefaultMainColor());
        
        closeView.setOnClickListener(new ResetBackClickListener(this));
        sendCodeView.setOnClickListener(new ResetCodeClickListener(this));
        submitView.setOnClickListener(new ResetSubmitClickListener(this));
    }
    
    /**
     * Builds the code request with the phone number, the brand id as flag when a brand bean exists
     * (otherwise "2"), and template code "7"; the reply goes to ResetCodeCallback.
     */
    final void requestCode(String phone) {
        CodeRequestBean bean = new CodeRequestBean();
        bean.setPhoneNumbers(phone);
        
        if (SDKService.initBean.getCompanyBrandBean() != null) {
            bean.setFlag("" + SDKService.initBean.getCompanyBrandBean().getId());
        } else {
            bean.setFlag("2");
        }
        
        bean.setTemplateCode("7");
        
        RequestManager.getInstance(activity).sendVerifyCode(bean, new ResetCodeCallback(this));
    }
    
    /**
     * Returns true only when both fields are non-empty and the password passes the format check.
     * Each failure shows one message, and empty input is reported before a bad format.
     */
    final boolean checkInput(String password, String code) {
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
            showMessage("输入不能为空！");
        } else if (!AmountFormatter.isValidPassword(password)) {
            showMessage("密码格式错误");
        } else {
            return true;
        }
        return false;
    }
    
    protected void resetPassword(String password, final String code) {
        UserRequestBean request = new UserRequestBean();
        // Only the MD5 of the password goes to the server. Phone and user id come from the shared
        // user info, which must be non-null here.
        request.setNewPassword(SignUtil.md5(password));
        request.setCode(code);
        request.setPhone(SDKService.userInfo.getUserPhone());
        request.setUserId(SDKService.userInfo.getUserId() + "");
        
        // The plain password and the request are passed on so the callback can update the local
        // row for this user id.
        RequestManager.getInstance(getActivity()).updatePassword(request, new ResetCallback(this, password, request));
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragmentSettingLoginPassword, null, false);
        initViews(rootView);
        return rootView;
    }
}
