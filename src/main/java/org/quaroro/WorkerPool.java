/*
 * Runs a set of Worker threads that keep asking the owner TaskContext for work. Each awaitTask
 * call runs one job when the owner reports one, and otherwise blocks on a condition until
 * signalOne or wakeAll signals it. The running flag is read and written under the pool lock and
 * gates every step. start sets it before launching the workers, and stop clears it through wakeAll
 * and then joins each worker. A worker leaves its loop once awaitTask returns -1, which happens
 * when running is false or its wait is interrupted.
 */
package org.quaroro;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WorkerPool {
    private TaskContext owner;
    private Object context;
    private int threadCount;
    private boolean running = false;
    private Condition available;
    private ReentrantLock lock;

    private List<Worker> workers;


    public WorkerPool(TaskContext owner, Object rawContext, int thrCount) {
        this.owner = owner;
        this.context = rawContext;
        lock = new ReentrantLock();
        available = lock.newCondition();


        workers = new ArrayList();
        // The Worker list and the count that start and stop use are the clamped count, so 0, -3
        // or 600 each give 8 workers.
        if (thrCount <= 0 || thrCount >= 512) {
            thrCount = 8;
        }
        this.threadCount = thrCount;
        for (int i = 0; i < thrCount; i++) {
            workers.add(new Worker(this));
        }
    }

    /**
     * Returns 0 either after running one job or after waking from the wait. Waking does not mean a
     * job was run, so the worker loops and checks again. Returns -1 when the pool is not running,
     * the owner is null or the wait is interrupted.
     */
    public int awaitTask() {
        int ret = -1;
        if (isRunning() && owner != null) {
            if (owner.hasTasks(context)) {
                owner.runNext(context);
                ret = 0;
            } else {
                lock.lock();
                try {
                    // Checked again under the pool lock that signalOne takes, so a job added (or a
                    // stop made) since the check above is not slept through.
                    if (running && !owner.hasTasks(context)) {
                        available.await();
                    }
                    ret = 0;
                } catch (InterruptedException e) {
                    ret = -1;
                } finally {
                    lock.unlock();
                }

            }
        }
        return ret;
    }

    public void wakeAll() {
        // Running is cleared first, so each woken worker's next awaitTask returns -1 and its loop
        // ends instead of waiting again.
        setRunning(false);
        for (int i = 0; i < workers.size(); i++) {
            lock.lock();
            // Each signal wakes at most one waiter. One pass per worker, with a 1 ms pause between
            // passes, gives every blocked worker its own wake-up.
            available.signal();
            lock.unlock();
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setRunning(boolean yes) {
        lock.lock();
        running = yes;
        lock.unlock();
    }

    public boolean isRunning() {
        lock.lock();
        boolean ret = running;
        lock.unlock();
        return ret;
    }

    public int start() {
        if (!isRunning()) {
            setRunning(true);

            for (int i = 0; i < this.threadCount; i++) {
                // Workers are started one at a time with a 1 ms pause between them. running is
                // already true, so a worker's first awaitTask call does not return -1 at once.
                workers.get(i).start();
                try {
                    Thread.sleep(1);
                } catch (InterruptedException ignored) {
                }
            }
        }
        return 0;
    }

    public void stop() {
        wakeAll();
        for (int i = 0; i < this.threadCount; i++) {
            workers.get(i).join();
        }
    }

    public void signalOne() {
        lock.lock();
        available.signal();
        lock.unlock();
    }


    public static class Worker extends AsyncTask {

        private WorkerPool owner;

        public Worker(WorkerPool owner) {
            this.owner = owner;
        }

        @Override
        public void run() {

            while (true) {

                String result = Converter.toStr(this.getResultValue());
                // The worker also stops when its result value converts to exactly
                // "runner_notify_colse", which it checks before each wait for work.
                if (result != null && "runner_notify_colse".equals(result)) {
                    break;
                }

                if (owner.awaitTask() < 0) {
                    break;
                }
            }
        }
    }
}
