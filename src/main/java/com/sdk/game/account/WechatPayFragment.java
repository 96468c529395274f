/*
 * Runs a WeChat H5 payment in a web view and checks the order result when the user comes back. The
 * pay parameters arrive through the arguments, and their H5 address is loaded with a Referer
 * header. The web view client hands the WeChat scheme link to an external app and sets
 * returningFromPay. On the next onResume that flag triggers onPayReturn, which shows loading and
 * runs queryOrder 1.5 seconds later; the result callback reports the outcome and dismisses the
 * fragment.
 */
package com.sdk.game.account;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.bean.GamePayParam;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.network.RequestManager;
import com.sdk.game.view.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import com.sdk.game.model.PayEvent;

public class WechatPayFragment extends BaseFragment {
    public static String TAG = WechatPayFragment.class.getSimpleName();
    public static String ACTION = TAG;
    TextView titleView;
    ProgressWebView webView;
    GamePayParam payParam;
    /**
     * Read from the hosting activity's intent extra, and -1 when that extra is absent. The value 1
     * enables the game failure callbacks and the finish-on-return rule.
     */
    int type;
    private String url;
    boolean returningFromPay = false;

    public WechatPayFragment() {
    }

    public WechatPayFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static WechatPayFragment newInstance(GamePayParam payParam, OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        args.putSerializable("param", payParam);

        WechatPayFragment fragment = new WechatPayFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        type = activity.getIntent().getIntExtra("type", -1);
        titleView = rootView.findViewById(ResIds.webTitle);
        LinearLayout backLayout = rootView.findViewById(ResIds.webBack);
        webView = rootView.findViewById(ResIds.webView);

        backLayout.setOnClickListener(new WechatPayBackClickListener(this));
    }

    private void initWebView() {
        // JavaScript is turned on for the payment page and turned off again in onDestroy.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setOnTitleGet(new PayTitleListener(this));
        webView.setWebViewClient(new PayWebViewClient(this));

        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", "http://sdk-portal.example");
        webView.loadUrl(url, extraHeaders);
    }

    final void queryOrder() {
        // With no activity, no request can be made, so a PayEvent is posted on the EventBus
        // instead.
        if (activity == null) {
            EventBus.getDefault().post(new PayEvent(true));
        } else {
            // A missing pay parameter ends the hosting activity after showing a message.
            if (payParam == null) {
                showMessage("订单下单失败,请重新支付下单");
                activity.finish();
            } else {
                RequestManager.getInstance(activity).getOrderStatus(payParam.getWxParams().getOrderId(),
                        new PayResultCallback(this));
            }
        }
    }

    public void goBack() {
        dismiss();
    }

    public void onPayReturn() {
        webView.setPayLoading(true);
        //延迟后查询订单支付结果
        webView.postDelayed(new PayCheckRunnable(this), 1500L);

        //type 为 1 且配置发生过变化时关闭页面
        if (type == 1 && activity != null && configChanged) {
            // The flag is reset so that a later return does not finish the activity again without
            // a new configuration change.
            configChanged = false;
            activity.finish();
        }
    }

    private boolean configChanged = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //记录配置变化
        configChanged = true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments must be non-null, so a fragment made with the empty constructor and no
        // arguments throws here. If payParam is null, url stays null when it is loaded.
        payParam = (GamePayParam) getArguments().getSerializable("param");
        if (payParam != null) {
            url = payParam.getWxParams().getH5Web_url();
        }

        View rootView = inflater.inflate(LayoutRes.fragmentWebview, null, false);
        initViews(rootView);
        initWebView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
        }

        url = "";
    }

    @Override
    public void onResume() {
        super.onResume();

        //从微信支付返回后查询支付结果
        if (returningFromPay && webView != null) {
            // The flag is cleared first so a later resume does not query the same payment again.
            returningFromPay = false;
            onPayReturn();
        }
    }
}
