/*
 * Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid 1.0.x, vendor AAR). Answers as
 * a device that supports OAID: InitSdk calls OnSupport(true, supplier) exactly once, before it
 * returns, with a supplier whose getOAID() gives OAID, and returns 0 (success: the result comes
 * by the callback, none of the error codes 1008611-1008615).
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    /** The stand-in device's OAID. */
    public static final String OAID = "5f1d6c2a-7b3e-4c9d-8e0f-a1b2c3d4e5f6";

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(true, new IdSupplier() {
            @Override
            public String getOAID() {
                return OAID;
            }
        });
        return 0;
    }
}
