/*
 * Bridges the MdidSdk listener to IdCallback. OnSupport ignores isSupport and always hands the
 * supplier to onSupplierReady.
 */
package com.sdk.game.util;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

final class IdentifierListenerAdapter implements IIdentifierListener {
    final IdCallback callback;

    IdentifierListenerAdapter(IdCallback identifierCallback) {
        this.callback = identifierCallback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        this.callback.onSupplierReady(supplier);
    }
}
