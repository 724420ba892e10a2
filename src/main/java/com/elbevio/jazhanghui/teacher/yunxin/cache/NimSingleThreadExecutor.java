/*
 * Runs submitted work one item at a time on a single background thread shared by the whole
 * process, and for a NimTask hands the computed value back on the main thread. getInstance creates
 * the one instance lazily under the class lock, so NimUIKit's context must already be available on
 * the first call. A plain Runnable gets no main-thread callback.
 */
package com.elbevio.jazhanghui.teacher.yunxin.cache;

import android.os.Handler;

import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NimSingleThreadExecutor {

    private static NimSingleThreadExecutor instance;

    private Handler uiHander;

    private Executor executor;

    private NimSingleThreadExecutor() {
        uiHander = new Handler(NimUIKit.getContext().getMainLooper());
        // One worker thread, so tasks run in submission order and never overlap.
        executor = Executors.newSingleThreadExecutor();
    }

    public synchronized static NimSingleThreadExecutor getInstance() {
        if (instance == null) {
            instance = new NimSingleThreadExecutor();
        }
        return instance;
    }

    public <T> void execute(NimTask<T> task) {
        if (executor != null) {
            executor.execute(new NimRunnable<T>(task));
        }
    }

    public void execute(Runnable runnable) {
        if (executor != null) {
            executor.execute(runnable);
        }
    }

    public interface NimTask<T> {

        public T runInBackground();

        public void onCompleted(T result);
    }

    private class NimRunnable<T> implements Runnable {

        private NimTask<T> task;

        public NimRunnable(NimTask<T> task) {
            this.task = task;
        }

        @Override
        public void run() {

            final T res = task.runInBackground();

            // onCompleted is posted to the main looper, so it always runs after runInBackground
            // has returned.
            if (uiHander != null) {
                uiHander.post(new Runnable() {
                    @Override
                    public void run() {
                        task.onCompleted(res);
                    }
                });
            }
        }
    }
}
