/*
 * Collects the module's log lines for DebugLogTask to upload. Lines are kept only in debug mode
 * (at most 500, oldest dropped), and handed out only once init has succeeded, since the upload
 * needs the app token init brings. init starts a new session: nothing kept, not yet initialised.
 */
package org.ox.sdk.core.log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LogCollector {
    private static final LogCollector instance = new LogCollector();

    private final List<String> lines = new ArrayList<String>();
    private boolean debug = false;
    private boolean initSucceeded = false;

    public static LogCollector getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        lines.clear();
        initSucceeded = false;
    }

    public synchronized void setDebug(boolean debug) {
        this.debug = debug;
    }

    public synchronized void onInitSuccess() {
        initSucceeded = true;
    }

    public synchronized void add(String line) {
        if (debug) {
            if (lines.size() >= 500) {
                lines.remove(0);
            }
            lines.add(System.currentTimeMillis() + " " + line);
        }
    }

    /**
     * Takes every collected line (none before init succeeded).
     */
    public synchronized List<String> drain() {
        List<String> taken = new ArrayList<String>();
        if (initSucceeded) {
            taken.addAll(lines);
            lines.clear();
        }
        return taken;
    }
}
