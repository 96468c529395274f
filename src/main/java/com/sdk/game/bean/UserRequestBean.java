/*
 * Request body of the user endpoints (login/register, id-card auth, password): only the fields a
 * caller sets are sent (Gson leaves nulls out).
 */
package com.sdk.game.bean;

/**
 * One bean serves many calls: every field is boxed or a String, so anything a caller leaves unset
 * stays null.
 */
public class UserRequestBean {

    private Integer handleType;
    private Integer channelId;
    private Integer productId;
    private String deviceId;
    /**
     * osType is a String here, while OneKeyLoginParams holds it as an Integer.
     */
    private String osType;
    private String osVersion;
    private String deviceModel;
    private String password;
    private String phone;
    private String userName;
    private String code;
    private String idCard;
    private String realName;
    /**
     * userId is a String here, unlike the Integer userId of UserGameDataRequest; it has both a
     * getter and a setter, while most fields here are set-only.
     */
    private String userId;
    private String newPassword;

    /**
     * Unboxes handleType, so calling this before setHandleType throws NullPointerException.
     */
    public int getHandleType() {
        return handleType;
    }

    /**
     * The int setters box their argument, so a field that has been set can no longer become null
     * through this class.
     */
    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
