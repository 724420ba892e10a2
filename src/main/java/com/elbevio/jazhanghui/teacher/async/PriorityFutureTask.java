package com.elbevio.jazhanghui.teacher.async;

import java.util.concurrent.FutureTask;

/**
 * FutureTask with a priority for ThreadManager's queue; a smaller value runs earlier (see
 * PriorityComprator).
 */
public class PriorityFutureTask<V> extends FutureTask<V> {

    /**
     * Fixed at construction; the queue's comparator reads it to order waiting tasks.
     */
    public final int priority;

    public PriorityFutureTask(Runnable runnable, V result, int priority) {
        super(runnable, result);
        this.priority = priority;
    }
}
