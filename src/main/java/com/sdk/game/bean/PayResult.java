/*
 * The Alipay client's answer as OrderCreateRunnable hands it on: "resultStatus={9000};result={...};memo={...}".
 * PayResultHandler reads the status ("9000" paid, "8000" being confirmed, "6001" cancelled).
 */
package com.sdk.game.bean;

public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
