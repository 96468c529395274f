/*
 * Runs the Alipay client on the order string from order/create/2.2 (off the main thread, from
 * AppUtils.createOrder) and sends its answer, "resultStatus={..};memo={..};result={..}", to the
 * pay handler as what=1000.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

class OrderCreateRunnable implements Runnable {
    final Activity activity;
    final String orderInfo;
    final Message msg;
    final Handler payHandler;

    OrderCreateRunnable(Activity activity, String orderInfo, Message msg, Handler payHandler) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.msg = msg;
        this.payHandler = payHandler;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        msg.what = 1000;
        msg.obj = payTask.pay(orderInfo, true);
        payHandler.sendMessage(msg);
    }
}
