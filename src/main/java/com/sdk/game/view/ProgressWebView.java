/*
 * A WebView with a thin progress bar on top while a page loads, a loading indicator the pay page
 * shows while it checks the order (setPayLoading), and the page title handed to an
 * OnTitleGetListener (WechatPayFragment, WebFragment).
 */
package com.sdk.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sdk.game.util.web.OnTitleGetListener;

public class ProgressWebView extends WebView {
    ProgressBar progressBar;
    ProgressBar payLoading;
    OnTitleGetListener onTitleGet;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        addView(progressBar);
        payLoading = new ProgressBar(context);
        payLoading.setVisibility(View.GONE);
        addView(payLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0));
        setWebChromeClient(new ProgressChromeClient(this));
    }

    public void setOnTitleGet(OnTitleGetListener onTitleGet) {
        this.onTitleGet = onTitleGet;
    }

    public void setPayLoading(boolean loading) {
        payLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
