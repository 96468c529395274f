/*
 * A plain H5 page in the panel: loads the url it is given (the user centre's web modules, the pay
 * screen's coupon page) in the webview layout, shows the page title, steps back with the back row.
 * Pages talk back through the "sdkBridge" JavaScript object: the coupon page calls
 * sdkBridge.chooseCoupon(couponJson), which hands the GameCouponBean to PayFragment and goes back.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.view.ProgressWebView;

public class WebFragment extends BaseFragment {
    public static String TAG = WebFragment.class.getSimpleName();
    public static String ACTION = TAG;
    TextView titleView;
    ProgressWebView webView;

    public WebFragment() {
    }

    public WebFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static WebFragment newInstance(String url, OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        args.putString("url", url);
        WebFragment fragment = new WebFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragmentWebview, null, false);
        titleView = rootView.findViewById(ResIds.webTitle);
        rootView.findViewById(ResIds.webBack).setOnClickListener(new WebBackClickListener(this));
        webView = rootView.findViewById(ResIds.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setOnTitleGet(new WebTitleListener(this));
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new CouponJsBridge(this), "sdkBridge");
        webView.loadUrl(getArguments().getString("url"));
        rootView.setClickable(true);
        return rootView;
    }
}
