/*
 * Lazily created singleton that runs background tasks on one shared ThreadPoolExecutor.
 */
package com.sdk.game.util;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    private static ThreadPoolManager instance;
    /**
     * Because the queue is unbounded, the pool never grows past its single core thread, and tasks
     * run one at a time in submission order.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 4, 2, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            instance = new ThreadPoolManager();
        }
        return instance;
    }

    public void execute(Runnable r) {
        // submit keeps any exception a task throws inside the returned Future, which is discarded
        // here.
        this.executor.submit(r);
    }
}
