/*
 * Stand-in for the MSA OAID SDK's IdSupplier (com.bun.miitmdid, vendor AAR): the device ids
 * handed to IIdentifierListener.OnSupport; only the member the SDK calls.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
