/*
 * ProgressWebView's WebChromeClient: moves its progress bar (hidden when done) and hands the
 * received page title to its OnTitleGetListener.
 */
package com.sdk.game.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final ProgressWebView webView;

    ProgressChromeClient(ProgressWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webView.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        webView.progressBar.setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webView.onTitleGet != null) {
            webView.onTitleGet.onTitleGet(title);
        }
    }
}
