/*
 * Chinese text for the one-key module's result and return codes; codes it does not know get the
 * caller's fallback text.
 */
package com.sdk.game;

import java.util.HashMap;
import java.util.Map;

class ErrorMessages {
    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("00000", "成功");
        MESSAGES.put("10001", "网络请求失败");
        MESSAGES.put("10002", "用户取消登录");
        MESSAGES.put("10004", "不支持的操作");
        MESSAGES.put("20001", "应用未开通一键登录");
        MESSAGES.put("20002", "一键登录未初始化");
        MESSAGES.put("20003", "取号失败，请重新预取号");
        MESSAGES.put("-45040", "参数错误");
        MESSAGES.put("-45041", "正在初始化");
        MESSAGES.put("-45042", "一键登录未初始化");
        MESSAGES.put("-45043", "请求过于频繁");
    }

    static String getMessage(String code, String fallback) {
        String message = MESSAGES.get(code);
        return message == null ? fallback : message;
    }
}
