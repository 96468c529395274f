/*
 * The periodic debug-log upload scheduled by OxSdk: sends the lines LogCollector has collected to
 * the one-key service's log path ("ox/log", action "upload_log") with the usual request fields.
 * Nothing is sent when there are no lines.
 */
package org.ox.sdk.core.task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.ox.sdk.OxSdk;
import org.ox.sdk.core.log.LogCollector;
import org.ox.sdk.log.SdkLog;
import org.ox.sdk.thread.ActionThread;

public class DebugLogTask implements Runnable {

    @Override
    public void run() {
        try {
            List<String> lines = LogCollector.getInstance().drain();
            if (lines.isEmpty()) {
                return;
            }
            Map<String, Object> params = new HashMap<String, Object>();
            OxSdk.fillParams(params);
            params.put("action", "upload_log");
            params.put("logs", new JSONArray(lines));
            ActionThread.post("ox/log", params, OxSdk.getInstance().getTimeout());
        } catch (Exception e) {
            SdkLog.warn("debugLog", "upload failed", e);
        }
    }
}
