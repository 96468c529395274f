/*
 * Request body of user/getCode: the phone number, the brand flag and the SMS template code.
 */
package com.sdk.game.bean;

public class CodeRequestBean {

    private String phoneNumbers;
    private String flag;
    private String templateCode;

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }
}
