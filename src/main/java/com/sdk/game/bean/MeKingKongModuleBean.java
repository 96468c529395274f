/*
 * Data holder for one entry of a module grid: icon, title, app and SDK jump URLs, jump type, jump
 * page type, product id and three display flags. The class contains only getters and setters, with
 * no checks or conversion.
 */
package com.sdk.game.bean;

public class MeKingKongModuleBean {

    private String icon;
    private String title;
    private String appJumpUrl;
    private String sdkJumpUrl;

    /**
     * The three flags are primitive booleans, so an unset flag reads false. The String fields read
     * null instead.
     */
    private boolean showurl;
    private boolean showtype;
    private boolean showappid;

    /**
     * jumpType and appJumpPageType are stored as free strings, and no value is checked here.
     */
    private String jumpType;
    private String appPlatformProductId;

    private String appJumpPageType;

    public String getAppJumpPageType() {
        return appJumpPageType;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public String getAppPlatformProductId() {
        return appPlatformProductId;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getSdkJumpUrl() {
        return sdkJumpUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The is-prefixed getters make bean tools see these as properties named showappid, showtype
     * and showurl. The setter names match those properties.
     */
    public boolean isShowappid() {
        return showappid;
    }

    public boolean isShowtype() {
        return showtype;
    }

    public boolean isShowurl() {
        return showurl;
    }

    public void setAppJumpPageType(String appJumpPageType) {
        this.appJumpPageType = appJumpPageType;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public void setAppPlatformProductId(String appPlatformProductId) {
        this.appPlatformProductId = appPlatformProductId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setSdkJumpUrl(String sdkJumpUrl) {
        this.sdkJumpUrl = sdkJumpUrl;
    }

    public void setShowappid(boolean showappid) {
        this.showappid = showappid;
    }

    public void setShowtype(boolean showtype) {
        this.showtype = showtype;
    }

    public void setShowurl(boolean showurl) {
        this.showurl = showurl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
