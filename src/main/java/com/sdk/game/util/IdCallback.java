/*
 * Receives either the MdidSdk identifier supplier or an error message.
 */
package com.sdk.game.util;

import com.bun.miitmdid.interfaces.IdSupplier;

public interface IdCallback {
     void onSupplierReady(IdSupplier supplier);
     void onError(String error);
}
