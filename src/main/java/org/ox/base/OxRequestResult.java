/*
 * One result handed to the OxNotifier: the action type of the request it answers (null for the
 * init result), the answer as JSON text (always with a "code"; "00000" is success) and the param
 * of the request.
 */
package org.ox.base;

public class OxRequestResult {
    private String actionType;
    private String strData;
    private OxRequestParam param;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getStrData() {
        return strData;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }

    public void setParam(OxRequestParam param) {
        this.param = param;
    }
}
