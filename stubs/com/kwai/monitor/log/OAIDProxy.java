/*
 * Stand-in for the Kuaishou ad-monitor SDK's OAIDProxy (com.kwai.monitor.log, vendor AAR): the
 * host's source of the OAID.
 */
package com.kwai.monitor.log;

public interface OAIDProxy {
    String getOAID();
}
