/*
 * A menu module of the brand (InitBean.CompanyBrandBean.firstModule) or the float icon setting:
 * icon, title, page URL, and the left/right-edge float icons.
 */
package com.sdk.game.bean;

public class MainModuleBean {

    private String icon;
    private String title;
    private String url;
    private String left;
    private String right;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }
}
