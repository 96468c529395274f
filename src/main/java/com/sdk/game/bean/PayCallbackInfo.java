/*
 * What the game's OnPayListener.paySuccess receives: the message and the order amount (fen).
 */
package com.sdk.game.bean;

public class PayCallbackInfo {
    private String msg;
    private int money;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
