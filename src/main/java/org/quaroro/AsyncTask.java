/*
 * A restartable unit of work on its own thread: start runs run() on a new daemon thread each time
 * (so a pool stopped and started again gets fresh threads), join waits for the current one.
 * getResultValue returns what the task left as its result, null until it sets one.
 */
package org.quaroro;

public class AsyncTask {
    private Thread thread;
    protected volatile Object resultValue;

    public void run() {
    }

    public synchronized void start() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AsyncTask.this.run();
            }
        }, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    public void join() {
        Thread current;
        synchronized (this) {
            current = thread;
        }
        if (current != null) {
            try {
                current.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public Object getResultValue() {
        return resultValue;
    }
}
