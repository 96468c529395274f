/*
 * Supplies the identifier that the monitoring SDK asks for, answering every call with the current
 * value of SDKService.deviceId.
 */
package com.sdk.game;

import com.kwai.monitor.log.OAIDProxy;

 class OaidProxyImpl implements OAIDProxy {
    final TurboMonitorManager manager;

	OaidProxyImpl(TurboMonitorManager manager) {
         this.manager = manager;
     }

     @Override
     public String getOAID() {
         return SDKService.deviceId;
     }
}
