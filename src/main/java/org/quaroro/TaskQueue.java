/*
 * A process-wide first-in, first-out queue of Runnable jobs, drained by a WorkerPool that it
 * builds with itself as both owner and context. Jobs are accepted only while the pool is running.
 * Each enqueue adds the job under the lock and then wakes one waiting worker. A worker calls
 * hasTasks and then runNext, which takes the head job under the same lock and runs it after the
 * lock is released.
 */
package org.quaroro;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class TaskQueue implements TaskContext {
    private static TaskQueue instance = null;
    private WorkerPool workerPool;
    private List<Runnable> tasks;
    private ReentrantLock lock;
    /**
     * Read only when getInstance first creates the queue, so setDefaultPoolSize must be called
     * before that first call to have any effect.
     */
    private static int defaultPoolSize = 4;

    private TaskQueue(int poolSize) {
        if (poolSize < 0) {
            poolSize = 4;
        }

        tasks = new ArrayList();
        lock = new ReentrantLock();
        workerPool = new WorkerPool(this, this, poolSize);
    }

    public static synchronized TaskQueue getInstance() {
        if (instance == null) {
            instance = new TaskQueue(defaultPoolSize);
        }
        return instance;
    }

    public static void setDefaultPoolSize(int poolSize) {
        if (poolSize < 0) {
            poolSize = 4;
        }
        defaultPoolSize = poolSize;
    }

    public int size() {
        lock.lock();
        int size = tasks.size();
        lock.unlock();
        return size;
    }

    public int enqueue(Runnable task) {
        int ret = 0;
        // Before start or after stop, the job is dropped and -1 is returned, so callers must check
        // the result to know whether the job was queued.
        if (!isRunning()) {
            ret = -1;
        } else {
            lock.lock();
            tasks.add(task);
            lock.unlock();
            // The signal follows the add, so the worker it wakes finds the job when it next calls
            // hasTasks.
            workerPool.signalOne();
        }

        return ret;
    }


    public boolean isRunning() {
        return workerPool.isRunning();
    }

    public int start() {
        return workerPool.start();
    }

    public void stop() {
        workerPool.stop();
    }

    private Runnable dequeue() {
        Runnable task = null;

        lock.lock();
        if (tasks.size() > 0) {
            task = tasks.get(0);
            tasks.remove(0);
        }
        lock.unlock();

        return task;
    }

    @Override
    public boolean hasTasks(Object context) {
        lock.lock();
        boolean ret = tasks.size() > 0;
        lock.unlock();
        return ret;
    }

    @Override
    public void runNext(Object context) {

        Runnable task = dequeue();

        if (task != null) {
            // The job runs on the worker's thread with no queue lock held, so a job may enqueue
            // further work without blocking. A job that throws does not end the worker.
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

    }
}
