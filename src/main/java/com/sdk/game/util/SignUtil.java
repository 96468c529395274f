/*
 * Builds request signatures. JsonUtil.toFieldMap reads an object's fields into a map, and one of
 * the remove methods filters it. The entries are joined into a key-sorted "key=value&..." string,
 * a secret and/or SDKService.appKey is appended, and the text is MD5-hashed into lowercase hex.
 * The sign methods differ only in which filter runs and what is appended after the query.
 */
package com.sdk.game.util;

import android.util.Log;

import com.sdk.game.SDKService;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtil {
    private static char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static MessageDigest md5Digest = null;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Log.e("MD5", "Get MD5 Digest failed.");
        }
    }

    public static String signParams(Object p) {
        Map<String, String> pList = JsonUtil.toFieldMap(p);
        removeNullParams(pList);
        // Example: fields a="1" and b="2" give "a=1&b=2", and the hashed text is that string
        // followed directly by the appKey.
        String query = buildQuery(pList, true, false);
        String signText = query +
                SDKService.appKey;
        // Only the query goes to the debug log; the appended key does not.
        LogUtil.logDebug("OkHttp", query);
        return md5(signText);
    }

    public static String signParamsWithSecret(Object p, String appSecret) {
        Map<String, String> pList = JsonUtil.toFieldMap(p);
        removeBlankParams(pList);
        String query = buildQuery(pList, true, false);
        String signText = query +
                appSecret;
        LogUtil.logDebug("OkHttp", query);
        return md5(signText);
    }

    public static String md5(String plainText) {
        // Starts empty, so when MD5 is unavailable the method returns "" instead of throwing.
        String result = "";
        try {
            // getBytes uses the platform default charset, so non-ASCII values are hashed in that
            // encoding.
            byte[] data = MessageDigest.getInstance("MD5").digest(plainText.getBytes());
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : data) {
                // Masking with 255 maps a signed byte to 0–255. A value of 10 gives "a", which is
                // padded to "0a", so the 16 MD5 bytes always become 32 hex characters.
                String toHexString = Integer.toHexString(b & 255);
                if (toHexString.length() == 1) {
                    stringBuffer.append("0" + toHexString);
                }
                if (toHexString.length() != 1) {
                    stringBuffer.append(toHexString);
                }
            }
            result = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String buildQuery(Map<String, String> params, boolean sort, boolean enclose) {
        List<String> paramNames = new ArrayList(params.keySet());
        if (sort) {
            // Sorting uses String natural order, which is case-sensitive, so "Z" comes before "a".
            Collections.sort(paramNames);
        }
        StringBuilder param = new StringBuilder();
        for (int i = 0; i < paramNames.size(); i++) {
            String paramKey = paramNames.get(i);
            String paramValue = "";
            if (params.get(paramKey) != null) {
                paramValue = params.get(paramKey);
            }
            if (enclose) {
                // With enclose set, each value is wrapped in double quotes, as in key="value".
                param.append(String.format("%s=\"%s\"", new Object[]{paramKey, paramValue}));
            } else {
                param.append(String.format("%s=%s", new Object[]{paramKey, paramValue}));
            }
            // An ampersand goes only between pairs, so there is never a trailing one, and an empty
            // map gives "".
            if (i != paramNames.size() - 1) {
                param.append("&");
            }
        }
        return param.toString();
    }

    public static void removeBlankParams(Map<String, String> pList) {
        // Keys are copied to a list first so that removing entries inside the loop does not throw
        // ConcurrentModificationException.
        for (String key : new ArrayList<String>(pList.keySet())) {
            // Drops null or empty values, the sign and subUserResponse keys, and any entry whose
            // value is the text isReg.
            if (pList.get(key) == null || pList.get(key).equals("") || key.equals("sign") || key.equals("subUserResponse") || pList.get(key).equals("isReg")) {
                pList.remove(key);
            }
        }
    }

    public static String signNonEmptyParams(Object p) {
        Map<String, String> pList = JsonUtil.toFieldMap(p);
        removeEmptyParams(pList);
        String query = buildQuery(pList, true, false);
        String signText = query +
                SDKService.appKey;
        LogUtil.logDebug("OkHttp", query);
        return md5(signText);
    }

    public static String signNonNullParamsWithSecret(Object p, String appSecret) {
        Map<String, String> pList = JsonUtil.toFieldMap(p);
        removeNullParams(pList);
        String query = buildQuery(pList, true, false);
        String signText = query +
                appSecret +
                SDKService.appKey;
        LogUtil.logDebug("OkHttp", query);
        // The hashed text is the query, then the secret, then the appKey.
        return md5(signText);
    }

    public static void removeNullParams(Map<String, String> pList) {
        for (String key : new ArrayList<String>(pList.keySet())) {
            if (pList.get(key) == null) {
                pList.remove(key);
            }
        }
    }

    public static void removeEmptyParams(Map<String, String> pList) {
        for (String key : new ArrayList<String>(pList.keySet())) {
            if (pList.get(key) == null || pList.get(key).equals("")) {
                pList.remove(key);
            }
        }
    }
}
