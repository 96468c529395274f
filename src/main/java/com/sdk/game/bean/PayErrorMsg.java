/*
 * What the game's OnPayListener.payError receives: code (-1), the message and the amount.
 */
package com.sdk.game.bean;

public class PayErrorMsg {
    public int code;
    public String msg;
    public double money;
}
