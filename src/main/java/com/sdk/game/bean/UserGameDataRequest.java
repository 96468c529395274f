/*
 * Request body of user/submitUserData: the game's role data with the product, channel and user.
 */
package com.sdk.game.bean;

public class UserGameDataRequest {

    private int productId;
    private int channelId;
    /**
     * Boxed, unlike productId and channelId, so a request can be built with no user id (null).
     */
    private Integer userId;
    private int dataType;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverName;
    private int payAmount;

    /**
     * Copies data field by field at construction; data must not be null, or the first getter call
     * throws NullPointerException.
     */
    public UserGameDataRequest(int productId, int channelId, Integer userId, UserExtraData data) {
        this.productId = productId;
        this.channelId = channelId;
        this.userId = userId;
        this.dataType = data.getDataType();
        this.roleId = data.getRoleID();
        this.roleName = data.getRoleName();
        this.roleLevel = data.getRoleLevel();
        this.serverName = data.getServerName();
        this.payAmount = data.getPayAmount();
    }
}
