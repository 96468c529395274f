/*
 * The look of the one-key auth page, set by the host before it asks for a token: window model
 * (1 = a dialog over the game), open/close animations, the page layout and its background, logo,
 * number, slogan, login button, clause text ("?" stands for the service terms) and the clause page
 * settings.
 */
package org.ox.base;

import android.graphics.drawable.Drawable;

public class OxLoginThemeConfig {
    /**
     * Read when the auth page is created: 1 sizes the window to 85% of the screen width with
     * wrapped height, so a 1080 px wide screen gives a 918 px wide dialog; any other value leaves
     * the window as its theme lays it out.
     */
    private int authWindowModel;
    /**
     * Animation resource ids handed to overridePendingTransition when the page opens; the default
     * 0 means no animation.
     */
    private int enterAnim;
    private int exitAnim;
    /**
     * Inflated as the whole page, so it must hold all five oxAuth views the page looks up by name;
     * an id the inflater cannot find makes the page report onLayoutError and close at once.
     */
    private int loginDialogLayoutResId;
    /**
     * Passed to ImageView.setImageResource on the logo; hiding the logo removes it from the layout
     * (GONE), so it takes no space.
     */
    private int logoImgResId;
    private boolean logoHidden;
    /**
     * Colours here are ARGB ints, so the default 0 draws fully transparent text; give them an
     * alpha, for example 0xFF333333.
     */
    private int numberColor;
    /**
     * Sizes go to TextView.setTextSize and so are in sp; left at 0, the text is drawn at size 0.
     */
    private float numberSize;
    private int sloganTextColor;
    private float sloganTextSize;
    /**
     * Left null, the login button shows no text.
     */
    private String loginBtnText;
    private float loginBtnTextSize;
    private int loginBtnTextColor;
    /**
     * Set as the login button's background as it is; null leaves the button with no background.
     */
    private Drawable loginBtnBackgroundResDrawable;
    /**
     * Must be set before the page opens, since onCreate calls replace on it; every "?" becomes
     * 《认证服务条款》, so "同意?并登录" shows as 同意《认证服务条款》并登录.
     */
    private String clauseTextFormat;
    private int clauseColor;
    private boolean privacyState;
    /**
     * Text size of the clause line, in sp like the other sizes.
     */
    private float privacyTextSize;
    /**
     * Background resource of the page's root view; 0 clears any background the layout gave it.
     */
    private int dialogWindowBgResId;
    private boolean clausePageBackImgAlignParentLeft;
    private int clausePageNavColor;
    private int clausePageNavTextColor;
    private int clausePageBackImgWidth;
    private int clausePageBackImgHeight;

    public int getAuthWindowModel() {
        return authWindowModel;
    }

    public void setAuthWindowModel(int authWindowModel) {
        this.authWindowModel = authWindowModel;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    /**
     * Both animations are set together because the page passes them in one
     * overridePendingTransition call.
     */
    public void setStartActivityTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
    }

    public int getLoginDialogLayoutResId() {
        return loginDialogLayoutResId;
    }

    public void setLoginDialogLayoutResId(int loginDialogLayoutResId) {
        this.loginDialogLayoutResId = loginDialogLayoutResId;
    }

    public int getLogoImgResId() {
        return logoImgResId;
    }

    public void setLogoImgResId(int logoImgResId) {
        this.logoImgResId = logoImgResId;
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public void setLogoHidden(boolean logoHidden) {
        this.logoHidden = logoHidden;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public void setNumberColor(int numberColor) {
        this.numberColor = numberColor;
    }

    public float getNumberSize() {
        return numberSize;
    }

    public void setNumberSize(float numberSize) {
        this.numberSize = numberSize;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public void setSloganTextColor(int sloganTextColor) {
        this.sloganTextColor = sloganTextColor;
    }

    public float getSloganTextSize() {
        return sloganTextSize;
    }

    public void setSloganTextSize(float sloganTextSize) {
        this.sloganTextSize = sloganTextSize;
    }

    public String getLoginBtnText() {
        return loginBtnText;
    }

    public void setLoginBtnText(String loginBtnText) {
        this.loginBtnText = loginBtnText;
    }

    public float getLoginBtnTextSize() {
        return loginBtnTextSize;
    }

    public void setLoginBtnTextSize(float loginBtnTextSize) {
        this.loginBtnTextSize = loginBtnTextSize;
    }

    public int getLoginBtnTextColor() {
        return loginBtnTextColor;
    }

    public void setLoginBtnTextColor(int loginBtnTextColor) {
        this.loginBtnTextColor = loginBtnTextColor;
    }

    public Drawable getLoginBtnBackgroundResDrawable() {
        return loginBtnBackgroundResDrawable;
    }

    public void setLoginBtnBackgroundResDrawable(Drawable loginBtnBackgroundResDrawable) {
        this.loginBtnBackgroundResDrawable = loginBtnBackgroundResDrawable;
    }

    public String getClauseTextFormat() {
        return clauseTextFormat;
    }

    public void setClauseTextFormat(String clauseTextFormat) {
        this.clauseTextFormat = clauseTextFormat;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public void setClauseColor(int clauseColor) {
        this.clauseColor = clauseColor;
    }

    public void setPrivacyState(boolean privacyState) {
        this.privacyState = privacyState;
    }

    public float getPrivacyTextSize() {
        return privacyTextSize;
    }

    public void setPrivacyTextSize(float privacyTextSize) {
        this.privacyTextSize = privacyTextSize;
    }

    public int getDialogWindowBgResId() {
        return dialogWindowBgResId;
    }

    public void setDialogWindowBgResId(int dialogWindowBgResId) {
        this.dialogWindowBgResId = dialogWindowBgResId;
    }

    public void setClausePageBackImgAlignParentLeft(boolean alignParentLeft) {
        this.clausePageBackImgAlignParentLeft = alignParentLeft;
    }

    public void setClausePageNavColor(int clausePageNavColor) {
        this.clausePageNavColor = clausePageNavColor;
    }

    public void setClausePageNavTextColor(int clausePageNavTextColor) {
        this.clausePageNavTextColor = clausePageNavTextColor;
    }

    public void setClausePageBackImgParams(int width, int height) {
        this.clausePageBackImgWidth = width;
        this.clausePageBackImgHeight = height;
    }
}
