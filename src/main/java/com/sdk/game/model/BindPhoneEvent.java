/*
 * EventBus event asking SDKActivity to open the bind-phone page (action, actionUrl) and highlight
 * the menu item at index.
 */
package com.sdk.game.model;

public class BindPhoneEvent {

    public int index;
    public String action;
    public String actionUrl;

    public BindPhoneEvent(int index, String action, String actionUrl) {
        this.index = index;
        this.action = action;
        this.actionUrl = actionUrl;
    }
}
