/*
 * Customer-service screen that parses a JSON string held in SDKService.initBean into an
 * InitBean.CustomInfo and shows its QQ contact and example text. The back button calls back()
 * through BackClickListener. Tapping the QQ text goes through QqClickListener, which either opens
 * the chat at once through openQq or first shows a tip dialog, depending on a stored preference.
 */
package com.sdk.game.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.sp.PreferencesUtil;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.util.AppUtils;

public class CustomerServiceFragment extends BaseFragment {
    public static String TAG = CustomerServiceFragment.class.getSimpleName();

    public CustomerServiceFragment() {
    }

    public CustomerServiceFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static CustomerServiceFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        CustomerServiceFragment fragment = new CustomerServiceFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragmentCusServiceCenter, null, false);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        ImageView backTo = view.findViewById(ResIds.serviceBackButton);
        TextView cusserInfo = view.findViewById(ResIds.serviceInfoText);
        TextView cssQQ = view.findViewById(ResIds.serviceQqText);

        // Parsing runs only when initBean, its CustomInfo and the nested JSON string are all
        // present and non-empty; otherwise customInfo stays null and the text views keep their
        // layout content.
        if(SDKService.initBean != null && SDKService.initBean.getCustomInfo() != null && !TextUtils.isEmpty(SDKService.initBean.getCustomInfo().getCustomInfo())) {
            String jsonCus = SDKService.initBean.getCustomInfo().getCustomInfo();
            Gson g = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // The TypeToken subclass supplies the target type; the date format only affects date
            // fields in that JSON.
            customInfo = g.fromJson(jsonCus, new CustomInfoTypeToken(this).getType());
        }

        if(customInfo != null) {
            cssQQ.setText(customInfo.getQQ());
            cusserInfo.setText(customInfo.getExample());
        }

        backTo.setOnClickListener(new BackClickListener(this));

        // The preference flag is read once here, so a later change does not reach the listener
        // built for this view.
        boolean isQQShowTigs = PreferencesUtil.getBoolean(activity, "isQQShowTigs");
        cssQQ.setOnClickListener(new QqClickListener(this,isQQShowTigs));
    }

    final void openQq() {
        AppUtils.openQqChat(activity, customInfo.getQQ());
    }
    String qqNumber = "";
    InitBean.CustomInfo customInfo;

}
