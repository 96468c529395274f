/*
 * One job for the TaskScheduler: the task, the key that names it (a later entry with the same key
 * replaces it), an extra value kept with it and the interval between two runs in milliseconds.
 */
package org.quaroro;

public class ThrottleEntry {
    private final Runnable task;
    private final String key;
    private final Object extra;
    private final long intervalMs;

    public ThrottleEntry(Runnable task, String key, Object extra, long intervalMs) {
        this.task = task;
        this.key = key;
        this.extra = extra;
        this.intervalMs = intervalMs;
    }

    public Runnable getTask() {
        return task;
    }

    public String getKey() {
        return key;
    }

    public long getIntervalMs() {
        return intervalMs;
    }
}
