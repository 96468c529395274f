/*
 * A game gift package of welfare/productGift and welfare/userGift: id, name, content and, once
 * claimed, its redeem code.
 */
package com.sdk.game.bean;

public class GameGiftPackageBean {

    private int id;
    private String giftName;
    private String giftContent;
    private String giftCode;

    public int getId() {
        return id;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }
}
