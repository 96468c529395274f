/*
 * Shows the page title WebFragment's webview receives.
 */
package com.sdk.game.account;

import com.sdk.game.util.web.OnTitleGetListener;

/**
 * Sets the received title on titleView as it is; onCreateView assigns titleView before it
 * registers this listener.
 */
class WebTitleListener implements OnTitleGetListener {
    final WebFragment fragment;

    WebTitleListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleGet(String title) {
        fragment.titleView.setText(title);
    }
}
