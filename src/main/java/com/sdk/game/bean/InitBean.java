/*
 * Data of product/init/2.5: the brand (colour, title, float icon, menu modules), the notice, the
 * home ad, customer service, login tabs, pay types, coupon page, the trackers' settings (tFList)
 * and the one-key login app config. Kept by SDKService and saved in the panel's state.
 */
package com.sdk.game.bean;

import java.io.Serializable;
import java.util.List;

public class InitBean implements Serializable {

    private CompanyBrandBean companyBrandBean;
    private NoticeBean notice;
    private HomePageAd homePageAd;
    private int isMustAuthId;
    private String couponUrl;
    private CustomInfo customInfo;
    private List<PayTypesBean> list;
    private List<LoginTypeBean> loginChannelList;
    private List<OtherSubmitSDK> tFList;
    private WlwxMyApplicationConfig wlwxMyApplicationConfig;

    public CompanyBrandBean getCompanyBrandBean() {
        return companyBrandBean;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public HomePageAd getHomePageAd() {
        return homePageAd;
    }

    public int getIsMustAuthId() {
        return isMustAuthId;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public CustomInfo getCustomInfo() {
        return customInfo;
    }

    public List<PayTypesBean> getList() {
        return list;
    }

    public List<LoginTypeBean> getLoginChannelList() {
        return loginChannelList;
    }

    public List<OtherSubmitSDK> gettFList() {
        return tFList;
    }

    public WlwxMyApplicationConfig getWlwxMyApplicationConfig() {
        return wlwxMyApplicationConfig;
    }

    /** The brand: id (company id), main colour, title, float icon, first modules (JSON list of MainModuleBean), agreement URL. */
    public static class CompanyBrandBean implements Serializable {

        private int id;
        private String sdkMainColor;
        private String title;
        private String floatIcon;
        private String firstModule;
        private String regAgree;

        public int getId() {
            return id;
        }

        public String getSdkMainColor() {
            return sdkMainColor;
        }

        public String getTitle() {
            return title;
        }

        public String getFloatIcon() {
            return floatIcon;
        }

        public String getFirstModule() {
            return firstModule;
        }

        public String getRegAgree() {
            return regAgree;
        }
    }

    /** The notice: noticeInfo is a JSON NoticeInfo; popUpsPosition 1 shows it at init, 2 after login. */
    public static class NoticeBean implements Serializable {

        private String noticeInfo;
        private int popUpsPosition;

        public String getNoticeInfo() {
            return noticeInfo;
        }

        public int getPopUpsPosition() {
            return popUpsPosition;
        }
    }

    /** The ad shown after login (popUpsRule 1 once, 2 always) and where a tap on it leads (AppUtils.handleRouteAction). */
    public static class HomePageAd implements Serializable {

        private String adPicture;
        private int popUpsRule;
        private int productType;
        private String productId;
        private String appUrl;
        private String sdkToAppType;
        private String toUrl;

        public String getAdPicture() {
            return adPicture;
        }

        public int getPopUpsRule() {
            return popUpsRule;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductId() {
            return productId;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public String getSdkToAppType() {
            return sdkToAppType;
        }

        public String getToUrl() {
            return toUrl;
        }
    }

    /** Customer service: customInfo holds the JSON {"QQ":…,"example":…} that is read back into this class. */
    public static class CustomInfo implements Serializable {

        private String customInfo;
        private String QQ;
        private String example;

        public String getCustomInfo() {
            return customInfo;
        }

        public String getQQ() {
            return QQ;
        }

        public String getExample() {
            return example;
        }
    }

    /** A login tab: id 1 phone, 2 account, 3 quick registration. */
    public static class LoginTypeBean implements Serializable {

        private int id;
        private String loginChannelName;
        private LoginSettingInfo loginSettingInfo;

        public int getId() {
            return id;
        }

        public String getLoginChannelName() {
            return loginChannelName;
        }

        public LoginSettingInfo getLoginSettingInfo() {
            return loginSettingInfo;
        }

        public static class LoginSettingInfo implements Serializable {

            private int isOpenOneKeyLogin;
            private int isVerificationCodeFirst;

            public int getIsOpenOneKeyLogin() {
                return isOpenOneKeyLogin;
            }

            public int getIsVerificationCodeFirst() {
                return isVerificationCodeFirst;
            }
        }
    }

    /** A pay type: id is the pay channel (1 Alipay, 2 WeChat H5, 4 platform coin, 10 game coin). */
    public static class PayTypesBean implements Serializable {

        private int id;
        private String payName;
        private String payChannelName;

        public int getId() {
            return id;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayChannelName() {
            return payChannelName;
        }
    }

    /** A tracker's settings: platform id (1 reporter, 2 TrackingIO, 3 TalkingData), JSON config and status. */
    public static class OtherSubmitSDK implements Serializable {

        private int tfPlatformId;
        private String tfConfigParam;
        private int tfChannelStatus;

        public int getTfPlatformId() {
            return tfPlatformId;
        }

        public String getTfConfigParam() {
            return tfConfigParam;
        }

        public int getTfChannelStatus() {
            return tfChannelStatus;
        }
    }

    /** The one-key login module's app config. */
    public static class WlwxMyApplicationConfig implements Serializable {

        private String appId;

        public String getAppId() {
            return appId;
        }
    }
}
