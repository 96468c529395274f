/*
 * What a caller asks of the module: the action type of a request ("pre_login",
 * "get_onekey_login_token"), its timeout (under 100 read as seconds, under 1000 ms the default),
 * and string data (for init: the app id).
 */
package org.ox.base;

public class OxRequestParam {
    private String actionType;
    private int timeout;
    private String strData;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getStrData() {
        return strData;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }
}
