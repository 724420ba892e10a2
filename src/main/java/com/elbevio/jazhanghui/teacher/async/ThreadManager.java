package com.elbevio.jazhanghui.teacher.async;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared background pool; queued tasks are taken by priority (PriorityComprator), so among
 * waiting PriorityFutureTasks the smallest priority value starts first.
 */
public class ThreadManager {

    private static final int POOL_SIZE = 3;
    private static final int QUEUE_CAPACITY = 32;

    private static ThreadManager instance;

    private final ThreadPoolExecutor executor;

    private ThreadManager() {
        final AtomicInteger count = new AtomicInteger();
        // Core and maximum size are both 3, so at most three tasks run at once. A
        // PriorityBlockingQueue grows past its initial capacity of 32, so tasks are never turned
        // away for a full queue.
        executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(QUEUE_CAPACITY, new PriorityComprator()),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "ThreadManager-" + count.incrementAndGet());
                        // Pool threads run just below normal priority.
                        t.setPriority(Thread.NORM_PRIORITY - 1);
                        return t;
                    }
                });
        // Core threads also end after 30 idle seconds.
        executor.allowCoreThreadTimeOut(true);
    }

    public static synchronized ThreadManager instance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    /**
     * Queues a task.
     *
     * @param task     the work, usually a PriorityFutureTask
     * @param callback run on the same pool thread after task finishes; may be null
     */
    public void execute(final Runnable task, final Runnable callback) {
        if (callback == null) {
            // Without a callback the task goes to the queue as it is.
            executor.execute(task);
            return;
        }
        // The wrapper keeps the task's priority; a task of another type gets 0.
        int priority = task instanceof PriorityFutureTask ? ((PriorityFutureTask<?>) task).priority : 0;
        executor.execute(new PriorityFutureTask<Object>(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    // In finally, so the callback runs even when task throws.
                    callback.run();
                }
            }
        }, null, priority));
    }
}
