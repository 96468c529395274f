/*
 * Data holder that combines notice fields (title, content, type, explanation) with shared display
 * texts for the floating ball and the module area, plus a module type and title. It has only
 * getters and setters, with no defaults or checks.
 */
package com.sdk.game.bean;

public class NoticeInfo {



    //公告数据类
    private String noticeTitle;
    private String noticeContent;
    /**
     * noticeType is a primitive int, so it reads 0 until it is set. Every other field here is a
     * String and reads null.
     */
    private int noticeType;
    //公共数据类
    private String floatingBallText;
    private String kingKongModuleText;

    /**
     * moduleType is kept as a String rather than a number, so comparisons against it must be
     * string comparisons.
     */
    private String moduleType;
    private String moduleTitle;
    private String noticeExplain;

    public String getFloatingBallText() {
        return floatingBallText;
    }

    public String getKingKongModuleText() {
        return kingKongModuleText;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeExplain() {
        return noticeExplain;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setFloatingBallText(String floatingBallText) {
        this.floatingBallText = floatingBallText;
    }

    public void setKingKongModuleText(String kingKongModuleText) {
        this.kingKongModuleText = kingKongModuleText;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void setNoticeExplain(String noticeExplain) {
        this.noticeExplain = noticeExplain;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }
}
