/*
 * Stand-in for the MSA OAID SDK's IIdentifierListener (com.bun.miitmdid 1.0.x, vendor AAR): the
 * callback that receives the device's id supplier.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
