/*
 * Account-and-password login screen. On view creation it binds the inputs, pre-fills the account
 * from the last UserInfoBean stored with LitePal, and may log in at once with that user's saved
 * credentials. The login button runs attemptLogin, which rejects empty fields and then calls
 * validateAndLogin. That method checks network, password format and account format before calling
 * the LoginRequest. The history button opens a popup of stored accounts, asking for storage
 * permission first when it is missing.
 */
package com.sdk.game.account;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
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
import com.sdk.game.adapter.AccountAdapter;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.util.AmountFormatter;
import com.sdk.game.util.AppUtils;
import com.sdk.game.util.DeviceInfo;
import com.sdk.game.util.NetworkUtil;
import com.sdk.game.util.ViewUtils;
import com.sdk.game.view.AccountPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("NewApi")
public class LoginFragment extends BaseFragment {

  public LoginFragment() {

  }

  /**
   * The listener is kept both by BaseFragment and in loginListener, which the login paths here
   * use.
   */
  public LoginFragment(LoginRequest loginListener) {
    super(loginListener);
    this.loginListener = loginListener;
  }

  public static LoginFragment newInstance(LoginRequest loginListener) {
    Bundle args = new Bundle();
    LoginFragment fragment = new LoginFragment(loginListener);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutRes.fragmentAccountAndPwdLogin, null,
        false);
    initViews(view);
    return view;
  }

  /**
   * Bind views with event.
   *
   * */
  private void initViews(View container) {
    this.accountInput = container.findViewById(ResIds.loginAccountInput);
    this.passwordInput = container.findViewById(ResIds.loginPasswordInput);
    this.registerLink = container.findViewById(ResIds.loginRegisterLink);
    this.loginButton = container.findViewById(ResIds.loginButton);
    ImageView accountHistoryButton = container.findViewById(ResIds.loginReloadButton);
    ImageView showPasswordButton = container.findViewById(ResIds.loginHistoryButton);
    inputLayout = container.findViewById(ResIds.loginInputLayout);
    ImageView clearButton = container.findViewById(ResIds.loginClearButton);
    Drawable drawable = ViewUtils.getBrandDrawableFromActivity(activity);
    loginButton.setBackground(drawable);
    // Text input type with a numeric raw input type, so the soft keyboard opens in number mode
    // while the field still takes general text.
    accountInput.setInputType(InputType.TYPE_CLASS_TEXT);
    accountInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    accountInput.addTextChangedListener(new AccountTextWatcher(this, clearButton));
    // The last saved user pre-fills the account field, preferring the phone number and falling
    // back to the user name when the phone is empty.
    UserInfoBean user = LitePal.findLast(UserInfoBean.class);
    if (user != null) {
      if (!TextUtils.isEmpty(user.getUserPhone())) {
        accountInput.setText(user.getUserPhone());
      } else {
        accountInput.setText(user.getUserName());
      }
    }
    // When quick login applies, the stored password goes straight to login; it is copied into the
    // password field only when its length is not 32.
    boolean isQuickLogin = AppUtils.shouldShowQuickLogin(activity, user);
    if (isQuickLogin) {
      if(user.getUserPassword().length()!=32) {
        passwordInput.setText(user.getUserPassword());
      }

      // Auto-login runs during view setup, before any of the click listeners below are attached.
      if (loginListener != null) {
        loginListener.login(activity, user.getUserName(), user.getUserPassword(), "0000", 1);
      }

    }
    showPasswordButton.setOnClickListener(new ShowPasswordClickListener(this,showPasswordButton));
    registerLink.setOnClickListener(new ForgotPasswordClickListener(this));
    loginButton.setOnClickListener(new LoginClickListener(this));
    clearButton.setOnClickListener(new ClearClickListener(this));
    accountHistoryButton.setOnClickListener(new AccountHistoryClickListener(this));
  }

  /**
   * Checks run in order: network, password format, empty password, then account as phone number or
   * email; the first failure shows a message and returns without calling login.
   */
  private void validateAndLogin(String username, String password) {
    if (!NetworkUtil.isNetworkConnected(activity)) {
      showMessage("");
      return;
    }
    if (!AmountFormatter.isValidPassword(password)) {
      showMessage("");
      return;
    }
    if (TextUtils.isEmpty(password)) {
      showMessage("");
      return;
    }
    if (!AmountFormatter.isPhoneNumber(username) && !AmountFormatter.isEmail(username)) {
      showMessage("");
      return;
    }
    if (loginListener != null) {
      loginListener.login(activity, username, password, "", 1);
    }

  }

  /**
   * Reused list that is cleared and refilled each time the history popup opens.
   */
  List<UserInfoBean> userHistory = new ArrayList<UserInfoBean>();
  LoginRequest loginListener;

  LinearLayout inputLayout;

  EditText accountInput;

  EditText passwordInput;

  private TextView registerLink;

  private TextView loginButton;

  AccountPopupWindow accountPopup;
  boolean passwordShown;

  /**
   * Toggles the account-history popup: dismisses it if showing, otherwise reloads all stored
   * accounts in reverse of findAll's order and shows a new adapter and popup under inputLayout;
   * with no stored accounts nothing is shown.
   */
  final void showAccountHistory() {
    // 判断是否有文件读取权限
    if (DeviceInfo.hasStoragePermission(activity)) {
      // 是否正在显示
      if (accountPopup != null && accountPopup.isShowing()) {
        accountPopup.dismiss();
      } else {
        if (userHistory != null) {
          userHistory.clear();
        }
        List<UserInfoBean> datalist = LitePal.findAll(UserInfoBean.class);
        if (datalist != null) {
          for (int i = datalist.size() - 1; i >= 0; i--) {
            userHistory.add(datalist.get(i));
          }
          if (userHistory.size() != 0) {
            AccountAdapter adapter = new AccountAdapter(userHistory, activity);
            adapter.setItemListener(new LoginAccountSelectListener(this, adapter));
            accountPopup = new AccountPopupWindow(activity, adapter);
            // 如果不为空则显示
            if (accountPopup != null) {
              // 是否正在显示
              if (!accountPopup.isShowing()) {
                accountPopup.showAsDropDown(inputLayout);
              } else {
                accountPopup.dismiss();
              }
            }
          }
        }
      }

    } else {
      // 没有权限，申请权限，比如写sd卡权限
      Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
      // Without storage permission it shows a toast and requests it with request code 456; the
      // popup is not opened on that call.
      DeviceInfo.requestStoragePermission(activity, 456);
    }
  }

  final void attemptLogin() {
    // Both fields are trimmed, so whitespace-only input counts as empty and is rejected before
    // validateAndLogin.
    String username = accountInput.getText().toString().trim();
    String password = passwordInput.getText().toString().trim();
    if (TextUtils.isEmpty(username)) {
      showMessage("");
      return;
    }
    if (TextUtils.isEmpty(password)) {
      showMessage("");
      return;
    }
    validateAndLogin(username, password);
  }
}
