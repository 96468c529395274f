/*
 * Real-name verification screen. The code button either requests an SMS code for the logged-in
 * user's phone or sends the user to phone binding, and IdentityCodeCallback starts codeTimer when
 * the code is sent. The submit button runs validateInputs, then submitIdentity posts the name, ID
 * number, code and session fields from SDKService through authIdCard. IdentityResultCallback
 * stores the ID number and closes the screen on success.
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
import com.sdk.game.util.IdCardUtils;
import com.sdk.game.util.ViewUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc   : 实名认证
 * </pre>
 */

public class IdentityVerifyFragment extends BaseFragment {
    /**
     * Public and non-final, so any caller can reassign it.
     */
    public static String TAG = IdentityVerifyFragment.class.getSimpleName();
    public static String ACTION = TAG;
    TextView codeButton;
    /**
     * Created with the fragment, whichever constructor made it. IdentityCodeCallback starts it
     * after a successful send; it is cancelled with the view.
     */
    IdentityCodeTimer codeTimer = new IdentityCodeTimer(this, 60000, 1000);
    /**
     * Shared with IdentitySubmitListener, which reads the entered code from it.
     */
    EditText codeInput;

    public IdentityVerifyFragment() {

    }

    public IdentityVerifyFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static IdentityVerifyFragment newInstance(OnFragmentJumpListener listener) {
        Bundle bundle = new Bundle();
        IdentityVerifyFragment realNameFragment = new IdentityVerifyFragment(listener);
        realNameFragment.setArguments(bundle);
        return realNameFragment;
    }

    /**
     * Only codeButton and codeInput are kept as fields. The name and ID inputs are handed straight
     * to IdentitySubmitListener.
     */
    private void initViews(View view) {
        ImageView backIcon = view.findViewById(ResIds.realNameBackIcon);
        TextView titleTextView = view.findViewById(ResIds.realNameTitle);
        EditText realNameInput = view.findViewById(ResIds.realNameInput);
        EditText idCardInput = view.findViewById(ResIds.realNameIdCardInput);
        TextView submitButton = view.findViewById(ResIds.realNameSubmitButton);
        codeButton = view.findViewById(ResIds.realNameCodeButton);
        codeInput = view.findViewById(ResIds.realNameCodeInput);
        submitButton.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));


        codeButton.setOnClickListener(new IdentityCodeClickListener(this));
        backIcon.setOnClickListener(new CloseClickListener(this));
        submitButton.setOnClickListener(new IdentitySubmitListener(this, realNameInput, idCardInput));

    }

    /**
     * The flag is the brand id when one is configured, otherwise "2". The template code is "3".
     * Both values differ from those used by phone login.
     */
    final void sendVerifyCode(String phone) {
        CodeRequestBean requestBean = new CodeRequestBean();
        requestBean.setPhoneNumbers(phone);

        if (SDKService.initBean.getCompanyBrandBean() != null) {
            requestBean.setFlag("" + SDKService.initBean.getCompanyBrandBean().getId());
        } else {
            requestBean.setFlag("2");
        }
        requestBean.setTemplateCode("3");
        RequestManager.getInstance(activity).sendVerifyCode(requestBean, new IdentityCodeCallback(this));
    }

    /**
     * Checks run in order: non-empty name and ID, name pattern, ID number. The first failure shows
     * its toast and returns false. The code argument is accepted but never checked.
     */
    @SuppressLint("DefaultLocale")
    final boolean validateInputs(String name, String idCard, String code) {

        // 判断输入是否为null
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            showToast("不能为空！");
            return false;
        }

        // 判断姓名是否符合格式
        String regexName = "^([\u4E00-\u9FA5]{2,8})$";
        Pattern pattern = Pattern.compile(regexName);
        Matcher matcher = pattern.matcher(name);
        if (!matcher.matches()) {
            showToast("姓名格式不正确，请尝试重新输入！");
            return false;
        }

        // 判断身份证是否符合格式
        if (!IdCardUtils.isValidIdCard(idCard.toLowerCase())) {
            showToast("身份证格式不正确，请尝试重新输入！");
            return false;
        }

        return true;
    }

    // 提交实名认证
    protected void submitIdentity(String realName, String idCard, String code) {


        // Reads SDKService.userInfo directly, so a logged-in user is required by this point.
        UserRequestBean requestBean = new UserRequestBean();
        requestBean.setIdCard(idCard);

        requestBean.setRealName(realName);
        requestBean.setCode(code);
        requestBean.setPhone(SDKService.userInfo.getUserPhone());
        requestBean.setChannelId(SDKService.channelId);
        // 设备号
        requestBean.setDeviceId(SDKService.deviceId);
        requestBean.setProductId(SDKService.productId);
        requestBean.setUserId(SDKService.userInfo.getUserId() + "");
        // The idCard is passed to the callback so it can be stored locally once the server accepts
        // it.
        RequestManager.getInstance(getActivity()).authIdCard(requestBean, new IdentityResultCallback(this, idCard));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same null-parent inflation as the other fragments; codeButton and codeInput are assigned
        // in initViews before the view is returned.
        View view = inflater.inflate(LayoutRes.fragmentRealName, null, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        codeTimer.cancel();
    }
}
