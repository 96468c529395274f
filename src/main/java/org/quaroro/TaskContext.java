/*
 * The owner side of a WorkerPool: the pool asks it whether work is waiting and has it run the next
 * job on the calling worker thread. TaskQueue is the one implementation.
 */
package org.quaroro;

public interface TaskContext {

    boolean hasTasks(Object context);

    void runNext(Object context);
}
