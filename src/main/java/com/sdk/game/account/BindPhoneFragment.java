/*
 * Bind-phone page: SDKActivity type 4, the
 * BindPhoneEvent of the identity and password screens and the phone-bind tip dialog open it. The
 * argument string is shown as the title. The code button requests an SMS code for the entered
 * phone and starts codeTimer; the submit button sends phone and code to user/bindPhone, and
 * BindPhoneResultCallback keeps the phone on the user and closes the page.
 */
package com.sdk.game.account;

import android.os.Bundle;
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
import com.sdk.game.util.ViewUtils;

/**
 * <pre>
 *     desc   : 绑定手机
 * </pre>
 */
public class BindPhoneFragment extends BaseFragment {
    /**
     * SDKActivity jumps by ACTION, BindPhoneEvent carries BIND_PHONE, FragmentFactory matches TAG:
     * one value.
     */
    public static final String TAG = BindPhoneFragment.class.getSimpleName();
    public static final String ACTION = TAG;
    public static final String BIND_PHONE = TAG;
    EditText phoneInput;
    EditText codeInput;
    TextView codeButton;
    BindPhoneCodeTimer codeTimer;

    public BindPhoneFragment() {
    }

    public BindPhoneFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static BindPhoneFragment newInstance(OnFragmentJumpListener listener, String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        BindPhoneFragment fragment = new BindPhoneFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        ImageView backView = rootView.findViewById(ResIds.bindPhoneBack);
        TextView titleView = rootView.findViewById(ResIds.bindPhoneTitle);
        phoneInput = rootView.findViewById(ResIds.bindPhoneInput);
        codeInput = rootView.findViewById(ResIds.bindPhoneCodeInput);
        codeButton = rootView.findViewById(ResIds.bindPhoneGetCode);
        TextView submitView = rootView.findViewById(ResIds.bindPhoneSubmit);
        codeTimer = new BindPhoneCodeTimer(this, 60000, 1000);

        if (getArguments() != null && getArguments().getString("title") != null) {
            titleView.setText(getArguments().getString("title"));
        }
        submitView.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));
        codeButton.setTextColor(ViewUtils.getDefaultMainColor());

        backView.setOnClickListener(new BindPhoneBackClickListener(this));
        codeButton.setOnClickListener(new BindPhoneCodeClickListener(this));
        submitView.setOnClickListener(new BindPhoneSubmitClickListener(this));
    }

    final void requestCode(String phone) {
        CodeRequestBean bean = new CodeRequestBean();
        bean.setPhoneNumbers(phone);
        if (SDKService.initBean.getCompanyBrandBean() != null) {
            bean.setFlag("" + SDKService.initBean.getCompanyBrandBean().getId());
        } else {
            bean.setFlag("2");
        }
        bean.setTemplateCode("5");
        RequestManager.getInstance(activity).sendVerifyCode(bean, new BindPhoneCodeCallback(this));
    }

    final void bindPhone(String phone, String code) {
        UserRequestBean request = new UserRequestBean();
        request.setPhone(phone);
        request.setCode(code);
        request.setUserId(SDKService.userInfo.getUserId() + "");
        RequestManager.getInstance(activity).bindPhone(request, new BindPhoneResultCallback(this, phone));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragmentBindPhone, null, false);
        initViews(rootView);
        return rootView;
    }
}
