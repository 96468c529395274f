/*
 * One consumption record of order/app (amount in fen), shown by the records list and the record
 * detail page.
 */
package com.sdk.game.bean;

public class ConsumeRecordBean {

    private String orderId;
    private String goodsName;
    private int amount;
    private String payTypeName;
    private String createTime;

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getAmount() {
        return amount;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
