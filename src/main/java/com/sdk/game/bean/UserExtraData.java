/*
 * The game's role data given to SDKManager.commitSDKGameData: data type (2 create role, 4 level
 * up, 9 pay), role, level, server and paid amount.
 */
package com.sdk.game.bean;

/**
 * Not Serializable, unlike SDKGameParams; UserGameDataRequest copies its six values into its own
 * fields, so later changes here do not reach a request that was already built.
 */
public class UserExtraData {

    private int dataType;
    /**
     * Spelled roleID with a capital ID; its getter getRoleID is what fills
     * UserGameDataRequest.roleId.
     */
    private String roleID;
    private String roleName;
    /**
     * Held as a String, so the level reaches the request as text, with no parsing.
     */
    private String roleLevel;
    private String serverName;
    private int payAmount;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }
}
