/*
 * Request body of order/create/2.2 (amounts in fen), also handed to the WeChat H5 page with the
 * order's WxParams (orderId, h5Web_url) from the server answer.
 */
package com.sdk.game.bean;

import java.io.Serializable;

/**
 * Implements Serializable so a whole order, with its nested WxParams, can be written out and read
 * back as one object; any field type added here must be serializable too, or writing the object
 * fails with NotSerializableException.
 */
public class GamePayParam implements Serializable {

    /**
     * The order amount as an int; this class never derives realAmount from it or checks one
     * against the other, so a caller sets both.
     */
    private int amount;
    private String cpOrderId;
    private String goodsName;
    private String roleName;
    private String roleId;
    private String zoneId;
    private String zoneName;
    private int productId;
    private int mlChannelId;
    private int wzChannelId;
    private int realAmount;
    /**
     * couponId and discount are boxed, so they stay null until their setters run, while every int
     * field here reads 0 when never set; an order without a coupon carries no coupon id rather
     * than 0.
     */
    private Integer couponId;
    private Integer discount;
    private int channelId;
    private int userId;
    private int subUserId;
    private int payChannelId;
    private int payChannelType;
    private String phone;
    private String code;
    private int payType;
    private String osType;
    private String exInfo;
    private WxParams wxParams;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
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

    /**
     * From here down to setExInfo, every setter except those of productId and realAmount has no
     * getter in this class, so those values are not read back through the class itself and leave
     * it only in its serialized form.
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setMlChannelId(int mlChannelId) {
        this.mlChannelId = mlChannelId;
    }

    public void setWzChannelId(int wzChannelId) {
        this.wzChannelId = wzChannelId;
    }

    public int getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(int realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * Takes an int and boxes it, so once this is called couponId can no longer become null through
     * this class; there is no way to clear it.
     */
    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSubUserId(int subUserId) {
        this.subUserId = subUserId;
    }

    public void setPayChannelId(int payChannelId) {
        this.payChannelId = payChannelId;
    }

    public void setPayChannelType(int payChannelType) {
        this.payChannelType = payChannelType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    /**
     * The server's answer for a WeChat H5 order, kept on the pay param; it implements Serializable
     * because the enclosing object holds it in a field and is serialized with it.
     */
    public static class WxParams implements Serializable {

        private String orderId;
        private String h5Web_url;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getH5Web_url() {
            return h5Web_url;
        }

        public void setH5Web_url(String h5Web_url) {
            this.h5Web_url = h5Web_url;
        }
    }
}
