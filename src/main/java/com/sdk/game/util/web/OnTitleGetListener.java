/*
 * Told the page title when ProgressWebView receives it (WechatPayFragment, WebFragment).
 */
package com.sdk.game.util.web;

public interface OnTitleGetListener {
    void onTitleGet(String title);
}
