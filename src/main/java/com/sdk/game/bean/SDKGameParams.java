/*
 * The game's pay order given to SDKManager.pay: amount in fen, the game's order id, goods, role,
 * zone and custom data passed through to the server.
 */
package com.sdk.game.bean;

import java.io.Serializable;

/**
 * Serializable so the game's order can be written out and read back as one object; every field is
 * an int or a String, both of which Java serialization handles.
 */
public class SDKGameParams implements Serializable {

    /**
     * A plain int, so an amount that was never set reads 0 rather than null; this class accepts 0
     * and negative values unchanged.
     */
    private int amount;
    private String orderId;
    private String goodsName;
    private String roleName;
    private String roleId;
    private String zoneId;
    private String zoneName;
    /**
     * Free text the game attaches to the order; it is stored and returned exactly as given, and is
     * null when never set.
     */
    private String customData;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }
}
