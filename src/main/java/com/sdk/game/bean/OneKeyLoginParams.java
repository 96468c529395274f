/*
 * Request body of user/oneKeyLoginByPhone: the one-key service's access token, the device and the
 * product, signed over its declared fields (so it holds no static field).
 */
package com.sdk.game.bean;

public class OneKeyLoginParams {

    private String accessToken;
    private String deviceId;
    private String deviceModel;
    private Integer channelId;
    private Integer productId;
    private String osVersion;
    private Integer osType;
    private String companyId;
    private String sign;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
