/*
 * User record that LitePal can persist, because the class extends LitePalSupport. Because it is
 * Serializable, it can also travel through Java serialization. Server-side numbers and flags are
 * stored as nullable wrappers. Their getters turn a missing value into 0 or false, and their
 * setters accept only primitives. The nested SubUserResponseBean follows the same pattern for
 * sub-account data and carries a list of TrumpetBean entries. Two plain boolean fields hold local
 * popup state next to the account data.
 */
package com.sdk.game.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * 用户信息类
 */
public class UserInfoBean extends LitePalSupport implements Serializable {

    private String idCard;
    private String idCardInfo;
    private String nickName;
    private String appPackName;
    private String appDownUrl;
    /**
     * Wrapper types let a field absent from a reply stay null. The matching getters unbox with a
     * default, so callers never hit a null unboxing.
     */
    private Integer gender;
    private Boolean password;
    /**
     * The nested bean is its own Serializable class and is not a LitePal model. It is stored here
     * as a plain field reference.
     */
    private UserInfoBean.SubUserResponseBean subUserResponse;
    private Integer userCoin;
    private Integer userGameCoin;
    private Integer userId;
    private String userName;
    private String userPhone;
    /**
     * A freshly constructed bean starts with isReg = 1. Unlike the other Integer fields, getIsReg
     * returns the wrapper unchanged, so after setIsReg(null) it returns null.
     */
    private Integer isReg = 1;
    private  String sign;

    private  String userPassword;


    private  boolean isNeedPhoneNumberBindTips;   // 本地字段，用于控制绑定手机号码弹窗
    private  boolean isLoginAdPoppedUp;           // 本地字段，用于控制登陆广告弹窗




    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIdCardInfo() {
        return idCardInfo;
    }

    public void setIdCardInfo(String idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /**
     * A public no-argument constructor lets reflective tools such as LitePal build instances from
     * stored rows. Keep it if other constructors are added.
     */
    public UserInfoBean() {
    }
    public Integer getIsReg() {
        return isReg;
    }

    public void setIsReg(Integer isReg) {
        this.isReg = isReg;
    }



    /**
     * The accessors drop the "is" from the field name, so bean tools see this as the property
     * needPhoneNumberBindTips. The same applies to loginAdPoppedUp below.
     */
    public boolean isNeedPhoneNumberBindTips() {
        return isNeedPhoneNumberBindTips;
    }

    public void setNeedPhoneNumberBindTips(boolean needPhoneNumberBindTips) {
        isNeedPhoneNumberBindTips = needPhoneNumberBindTips;
    }

    public String getAppDownUrl() {
        return appDownUrl;
    }

    public void setAppDownUrl(String appDownUrl) {
        this.appDownUrl = appDownUrl;
    }

    public boolean isLoginAdPoppedUp() {
        return isLoginAdPoppedUp;
    }

    public void setLoginAdPoppedUp(boolean loginAdPoppedUp) {
        isLoginAdPoppedUp = loginAdPoppedUp;
    }

    public String getAppPackName() {
        return appPackName;
    }

    public void setAppPackName(String appPackName) {
        this.appPackName = appPackName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * This returns true only when password is non-null and true. An unset value reads as false.
     */
    public boolean isPassword() {
        return password != null && password;
    }

    /**
     * The setter takes a primitive, so once it is called the field cannot return to null through
     * this API.
     */
    public void setPassword(boolean password) {
        this.password = password;
    }

    /**
     * A null gender reads as 0, and a stored 2 reads as 2. A value of 0 therefore cannot be told
     * apart from one that was never set.
     */
    public int getGender() {
        return gender == null ? 0 : gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public UserInfoBean.SubUserResponseBean getSubUserResponse() {
        return subUserResponse;
    }

    public void setSubUserResponse(UserInfoBean.SubUserResponseBean subUserResponse) {
        this.subUserResponse = subUserResponse;
    }

    public int getUserCoin() {
        return userCoin == null ? 0 : userCoin;
    }

    public void setUserCoin(int userCoin) {
        this.userCoin = userCoin;
    }

    public int getUserGameCoin() {
        return userGameCoin == null ? 0 : userGameCoin;
    }

    public void setUserGameCoin(int userGameCoin) {
        this.userGameCoin = userGameCoin;
    }

    /**
     * An unset userId reads as 0, so a check of getUserId() == 0 is true both for "not filled" and
     * for an actual id of 0.
     */
    public int getUserId() {
        return userId == null ? 0 : userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Sub-account data nested in the user record, with the same rule as the outer class: nullable
     * wrappers whose getters default to 0 or false. It does not extend LitePalSupport.
     */
    public static class SubUserResponseBean implements Serializable {

        private String accountName;
        private Integer accountType;
        private String accountTypeStr;
        private String birthDay;
        private Integer gender;
        private Integer ifSdkBindPhone;
        private Boolean ifSetPassword;
        private Integer ifSwitch;
        private String nickName;
        /**
         * sdkUserId and defaultId are primitive ints and read 0 when unset. defaultId has a getter
         * but no setter in this class.
         */
        private int sdkUserId;
        private String sdkUserToken;
        private String userLabel;
        private Integer userTestCoins;
        private Integer userVIP;
        private int defaultId;
        /**
         * list has a getter and no setter, and a fresh instance returns null from it. Callers need
         * a null check before iterating.
         */
        private List<TrumpetBean> list;

        public int getDefaultId() {
            return defaultId;
        }

        public List<TrumpetBean> getList() {
            return list;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        /**
         * An unset accountType reads 0. Like the other int getters here, 0 also covers "never
         * filled".
         */
        public int getAccountType() {
            return accountType==null?0:accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public String getAccountTypeStr() {
            return accountTypeStr;
        }

        public void setAccountTypeStr(String accountTypeStr) {
            this.accountTypeStr = accountTypeStr;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public int getGender() {
            return gender==null?0:gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIfSdkBindPhone() {
            return ifSdkBindPhone==null?0:ifSdkBindPhone;
        }

        public void setIfSdkBindPhone(int ifSdkBindPhone) {
            this.ifSdkBindPhone = ifSdkBindPhone;
        }

        /**
         * A null ifSetPassword reads false, so "unknown" and "not set" look the same to callers.
         */
        public boolean isIfSetPassword() {
            return ifSetPassword==null?false:ifSetPassword;
        }

        public void setIfSetPassword(boolean ifSetPassword) {
            this.ifSetPassword = ifSetPassword;
        }

        public int getIfSwitch() {
            return ifSwitch==null?0:ifSwitch;
        }

        public void setIfSwitch(int ifSwitch) {
            this.ifSwitch = ifSwitch;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSdkUserId() {
            return sdkUserId;
        }

        public void setSdkUserId(int sdkUserId) {
            this.sdkUserId = sdkUserId;
        }

        public String getSdkUserToken() {
            return sdkUserToken;
        }

        public void setSdkUserToken(String sdkUserToken) {
            this.sdkUserToken = sdkUserToken;
        }

        public String getUserLabel() {
            return userLabel;
        }

        public void setUserLabel(String userLabel) {
            this.userLabel = userLabel;
        }

        public int getUserTestCoins() {
            return userTestCoins==null?0:userTestCoins;
        }

        public void setUserTestCoins(int userTestCoins) {
            this.userTestCoins = userTestCoins;
        }

        public int getUserVIP() {
            return userVIP==null?0:userVIP;
        }

        public void setUserVIP(int userVIP) {
            this.userVIP = userVIP;
        }
    }
}
