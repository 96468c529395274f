/*
 * Phone-number login screen. initViews inflates nothing itself; it looks up views, wires each one
 * to a small listener class, prefills the phone field from the most recently stored user, and may
 * start a quick login with that user's saved credentials. sendVerifyCode asks the server for an
 * SMS code, and SendCodeCallback starts the countdown on success. loginWithPhoneCode hands phone
 * and code to the LoginRequest. toggleAccountPopup builds a dropdown from users stored with
 * LitePal. setLoginMode decides from two flags and SDKService.configValid which panel and whether
 * the one-key button are visible.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.adapter.AccountAdapter;
import com.sdk.game.bean.CodeRequestBean;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DeviceInfo;
import com.sdk.game.util.LogUtil;
import com.sdk.game.util.ViewUtils;
import com.sdk.game.view.AccountPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * <pre>
 *     desc   : 登录
 * </pre>
 */

public class PhoneLoginFragment extends BaseFragment {

    /**
     * Anchor view for the stored-account dropdown.
     */
    private LinearLayout phoneInputLayout;
    LinearLayout phoneLoginLayout;
    LinearLayout codeLoginLayout;
    /**
     * Created in initViews. SendCodeCallback starts it, and its ticks lock and relabel
     * getCodeButton.
     */
    PhoneCodeTimer codeTimer;
    TextView getCodeButton;
    AccountPopupWindow accountPopup;
    /**
     * Shared with the adapter and AccountSelectListener, which removes entries from it in place.
     * It is emptied and refilled each time the popup opens.
     */
    List<UserInfoBean> accountList = new ArrayList<>();
    /**
     * Both mode fields start at 0. setLoginMode stores them even when the views do not exist yet,
     * and initViews reapplies them once they do.
     */
    private int oneKeyLoginMode;
    private int verifyCodeFirstMode;
    EditText phoneInput;
    private TextView oneKeyButton;

    /**
     * No-argument constructor for framework re-creation. No LoginRequest is passed in this path.
     */
    public PhoneLoginFragment() {

    }

    public PhoneLoginFragment(LoginRequest loginRequest) {
        super(loginRequest);
    }

    /**
     * Attaches an empty argument Bundle. The LoginRequest reaches the fragment only through the
     * constructor.
     */
    public static PhoneLoginFragment newInstance(LoginRequest loginRequest) {
        Bundle bundle = new Bundle();
        PhoneLoginFragment loginFragment = new PhoneLoginFragment(loginRequest);
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    /**
     * Looks up every view, assigns listeners, applies the stored login mode, then prefills the
     * phone and possibly auto-logs in. The view fields must be assigned before setLoginMode runs,
     * or its null checks would skip every visibility change.
     */
    @SuppressLint("NewApi")
    private void initViews(View view) {
        // 60000 ms in total with a tick every 1000 ms, so the button counts down in whole seconds
        // for one minute.
        codeTimer = new PhoneCodeTimer(this, 60000, 1000);
        phoneLoginLayout = view.findViewById(ResIds.phoneLoginLayout);
        phoneInput = view.findViewById(ResIds.phoneInput);
        EditText codeInput = view.findViewById(ResIds.codeInput);
        ImageView clearPhoneIcon = view.findViewById(ResIds.clearPhoneIcon);
        ImageView accountDropdownIcon = view.findViewById(ResIds.accountDropdownIcon);
        getCodeButton = view.findViewById(ResIds.getCodeButton);
        TextView loginButton = view.findViewById(ResIds.loginButton);
        oneKeyButton = view.findViewById(ResIds.oneKeyButton);
        phoneInputLayout = view.findViewById(ResIds.phoneInputLayout);
        codeLoginLayout = view.findViewById(ResIds.codeLoginLayout);
        TextView oneKeyTitle = view.findViewById(ResIds.oneKeyTitle);
        TextView codeTitle = view.findViewById(ResIds.codeTitle);
        TextView loginEventButton = view.findViewById(ResIds.loginEventButton);
        TextView switchToPhoneButton = view.findViewById(ResIds.switchToPhoneButton);
        loginButton.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));
        loginEventButton.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));
        getCodeButton.setTextColor(ViewUtils.getDefaultMainColor());
        switchToPhoneButton.setOnClickListener(new PhoneLoginSwitchListener(this));
        // The one-key button and loginEventButton both end up posting a new BaseBean on the
        // EventBus.
        oneKeyButton.setOnClickListener(new LoginEventClickListener(this));

        phoneInput.addTextChangedListener(new PhoneInputWatcher(this, clearPhoneIcon));
        clearPhoneIcon.setOnClickListener(new ClearPhoneListener(this));
        getCodeButton.setOnClickListener(new PhoneSubmitListener(this));
        loginButton.setOnClickListener(new CodeLoginListener(this, codeInput));
        accountDropdownIcon.setOnClickListener(new AccountListClickListener(this));
        loginEventButton.setOnClickListener(new OneKeyPageClickListener(this));
        // With the default modes of 0 and 0, this shows the phone-login panel and hides the
        // one-key button.
        setLoginMode(oneKeyLoginMode, verifyCodeFirstMode);

        // findLast returns the last stored UserInfoBean row. The phone field is prefilled only
        // when that row has a non-empty phone.
        UserInfoBean userBean = LitePal.findLast(UserInfoBean.class);
        if (null != userBean && !TextUtils.isEmpty(userBean.getUserPhone())) {
            LogUtil.logDebug("sdk", "phone:" + userBean.getUserPhone());
            phoneInput.setText(userBean.getUserPhone());
        }
        // When AppUtils.shouldShowQuickLogin accepts the stored user, login runs at once with that
        // user's saved name and password, the literal code "0000" and type 1. Code login instead
        // uses type 3.
        if (null != activity && AppUtils.shouldShowQuickLogin(activity, userBean)) {
            if (loginRequest != null) {
                loginRequest.login(
                        activity,
                        userBean.getUserName(),
                        userBean.getUserPassword(),
                        "0000",
                        1);
            } else {
                LogUtil.logDebug("sdk", "-----------mOnUserCallBack:----------" + null);
            }
        } else {
            LogUtil.logDebug("sdk", "-----------isAutoLogin:----------" + false);
        }
    }


    /**
     * The flag is the company brand id when one is configured, otherwise "4". The template code is
     * always "4". The result goes to SendCodeCallback, which starts codeTimer only on a 200
     * response.
     */
    void sendVerifyCode(String phone) {
        CodeRequestBean requestBean = new CodeRequestBean();
        requestBean.setPhoneNumbers(phone);

        if (SDKService.initBean.getCompanyBrandBean() != null) {
            requestBean.setFlag("" + SDKService.initBean.getCompanyBrandBean().getId());
        } else {
            requestBean.setFlag("4");
        }
        requestBean.setTemplateCode("4");
        RequestManager.getInstance(activity).sendVerifyCode(requestBean, new SendCodeCallback(this));

    }


    /**
     * Uses type 3 with an empty password, so the code stands in for the password.
     */
    protected void loginWithPhoneCode(String phone, String code) {
        loginRequest.login(activity, phone, "", code, 3);
    }

    /**
     * Toggles the stored-account dropdown. Without storage permission it only toasts and requests
     * permission, so the user must tap again after granting it. If the popup is open it is
     * dismissed. Otherwise accountList is rebuilt from all stored users, newest row first, keeping
     * only rows with a phone. For example, stored rows A(phone), B(no phone), C(phone) give the
     * list C, A. The popup is shown only when the list is non-empty.
     */
    final void toggleAccountPopup() {
        // 检查是否已经拥有存储权限
        if (!DeviceInfo.hasStoragePermission(activity)) {
            Toast.makeText(activity, "请打开SD卡读写权限", Toast.LENGTH_SHORT).show();
            DeviceInfo.requestStoragePermission(activity, 456);
        } else {
            if (accountPopup != null && accountPopup.isShowing()) {
                accountPopup.dismiss();
            } else {
                if (accountList != null) {
                    accountList.clear();
                }
                List<UserInfoBean> userList = LitePal.findAll(UserInfoBean.class);
                if (userList != null) {
                    // Iterating from the end puts the most recently stored rows at the top of the
                    // dropdown.
                    for (int i = userList.size() - 1; i >= 0; i--) {
                        if (!TextUtils.isEmpty(userList.get(i).getUserPhone())) {
                            accountList.add(userList.get(i));
                        }
                    }
                    if (accountList.size() != 0) {
                        AccountAdapter adapter = new AccountAdapter(accountList, activity);
                        adapter.setItemListener(new AccountSelectListener(this, adapter));
                        // A new popup and adapter are created on every open, each with its own
                        // AccountSelectListener.
                        accountPopup = new AccountPopupWindow(activity, adapter);
                        if (accountPopup != null) {
                            if (!accountPopup.isShowing()) {
                                accountPopup.showAsDropDown(phoneInputLayout);
                            } else {
                                accountPopup.dismiss();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When both flags are 0, only phoneLoginLayout and the one-key button are touched and
     * codeLoginLayout is left as it was. Otherwise showOneKeyLogin runs second and overrides the
     * codeLoginLayout and button visibility that showPhoneLogin set. For example, flags one-key 1
     * and code-first 0 with configValid true give showPhoneLogin(false), which shows the code
     * panel and hides the button, and then showOneKeyLogin(true), which shows both. With
     * configValid false, the phone panel shows and the code panel and button are hidden.
     */
    public void setLoginMode(int isOpenOneKeyLogin, int isVerificationCodeFirst) {
        LogUtil.logDebug("sdk", "isOpenOneKeyLogin:---" + isOpenOneKeyLogin + "---------isVerificationCodeFirst:" + isVerificationCodeFirst);
        oneKeyLoginMode = isOpenOneKeyLogin;
        verifyCodeFirstMode = isVerificationCodeFirst;
        if (oneKeyLoginMode == 0 && verifyCodeFirstMode == 0) {
            if (phoneLoginLayout != null) {
                phoneLoginLayout.setVisibility(View.VISIBLE);
            }
            if (oneKeyButton != null) {
                oneKeyButton.setVisibility(View.GONE);
            }
        } else {
            showPhoneLogin(verifyCodeFirstMode == 1 || !SDKService.configValid);
            showOneKeyLogin(oneKeyLoginMode == 1 && SDKService.configValid);

        }
    }

    // 是否显示手机登录页面
    public void showPhoneLogin(boolean isShow) {
        // Each view is null-checked so this can run before initViews. The one-key button
        // additionally requires SDKService.configValid, and codeLoginLayout always takes the
        // opposite visibility of the phone panel.
        if (phoneLoginLayout != null) {
            phoneLoginLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (oneKeyButton != null) {
            oneKeyButton.setVisibility(isShow && SDKService.configValid ? View.VISIBLE : View.GONE);
        }
        if (codeLoginLayout != null) {
            codeLoginLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    // 是否显示一键登录页面
    public void showOneKeyLogin(boolean isShow) {
        // Leaves phoneLoginLayout untouched. codeLoginLayout and the one-key button both follow
        // isShow.
        if (codeLoginLayout != null) {
            codeLoginLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (oneKeyButton != null) {
            oneKeyButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied. initViews must finish before the view is returned.
        View view = inflater.inflate(LayoutRes.fragmentPhoneLogin, null, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        codeTimer.cancel();
    }
}
