/*
 * Runs its entries periodically on one own (daemon) thread: each entry first runs one interval
 * after it is scheduled, then again one interval after each run ends. Entries are kept by key,
 * so adding an entry under a key already held replaces (and unschedules) the old one. stop ends
 * the thread and keeps the entries; start schedules them all again.
 */
package org.quaroro;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private final Map<String, ThrottleEntry> entries = new LinkedHashMap<String, ThrottleEntry>();
    private final Map<String, ScheduledFuture<?>> scheduled = new HashMap<String, ScheduledFuture<?>>();
    private ScheduledExecutorService executor;

    public synchronized void addEntry(ThrottleEntry entry) {
        entries.put(entry.getKey(), entry);
        if (executor != null) {
            schedule(entry);
        }
    }

    public synchronized boolean isRunning() {
        return executor != null;
    }

    public synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "TaskScheduler");
                    thread.setDaemon(true);
                    return thread;
                }
            });
            for (ThrottleEntry entry : entries.values()) {
                schedule(entry);
            }
        }
    }

    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
            scheduled.clear();
        }
    }

    private void schedule(ThrottleEntry entry) {
        ScheduledFuture<?> old = scheduled.remove(entry.getKey());
        if (old != null) {
            old.cancel(false);
        }
        scheduled.put(entry.getKey(), executor.scheduleWithFixedDelay(entry.getTask(),
                entry.getIntervalMs(), entry.getIntervalMs(), TimeUnit.MILLISECONDS));
    }
}
