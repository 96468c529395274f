/*
 * Stand-in for the Alipay client (com.alipay.sdk.app.PayTask, vendor AAR). Billing: it takes the
 * order and always answers unpaid, as a user who cancelled (resultStatus 6001); nothing is paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The result in Alipay's string form: resultStatus={6001};memo={...};result={} */
    public String pay(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "pay " + orderInfo);
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
