/*
 * Data of user/quickReg: the new account name and its password.
 */
package com.sdk.game.bean;

public class QuickRegBean {

    private String userName;
    private String userPassWord;

    public String getUserName() {
        return userName;
    }

    public String getUserPassWord() {
        return userPassWord;
    }
}
