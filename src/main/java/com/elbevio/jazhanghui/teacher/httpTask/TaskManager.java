/*
 * Keeps request tasks grouped by the Context that started them so they can be cancelled together.
 * addTask records a task under its Context and then runs it. cancelTask cancels and forgets one
 * Context's tasks, cancelAll does the same for every Context, and removeTask drops one task from
 * its list without cancelling it. The single static map is the only shared state.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Task管理
 * 
 */
public class TaskManager {
    /**
     * WeakHashMap holds its keys weakly, so an entry may disappear once its Context is no longer
     * strongly reachable. Tasks dropped that way are not cancelled.
     */
    private static WeakHashMap<Context, ArrayList<BaseTask<?, ?>>> taskMap = new WeakHashMap<Context, ArrayList<BaseTask<?, ?>>>();

    /**
     * 添加Task
     * 
     * @param task
     * @param activity
     */
    public static void addTask(BaseTask<?, ?> task, Context activity) {
        ArrayList<BaseTask<?, ?>> tasks = taskMap.get(activity);
        if (tasks == null) {
            tasks = new ArrayList<BaseTask<?, ?>>();
            taskMap.put(activity, tasks);
        }
        tasks.add(task);

        // The task is recorded before execute runs, so a cancelTask for this Context during or
        // after execution still finds it.
        task.execute();
    }

    /**
     * 移除activity中的所有task
     * 
     * @param activity
     */
    public static void cancelTask(Context activity) {
        ArrayList<BaseTask<?, ?>> tasks = taskMap.get(activity);
        if (tasks != null) {
            for (BaseTask<?, ?> task : tasks) {
                task.cancel();
            }
            // Removing the entry means a later addTask for the same Context starts a fresh list.
            taskMap.remove(activity);
        }
    }

    /**
     * 移除所有
     */
    public static void cancelAll() {
        // Each list is cancelled and cleared before the map itself is cleared, so no task stays
        // reachable through a list held elsewhere.
        for (ArrayList<BaseTask<?, ?>> tasks : taskMap.values()) {
            for (BaseTask<?, ?> task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
        taskMap.clear();
    }

    /**
     * 移除指定task
     * 
     * @param arg
     * @param task
     */
    public static void removeTask(Context arg, BaseTask<?, ?> task) {
        // Only detaches the task; it is not cancelled. An emptied list stays in the map until that
        // Context is cancelled.
        List<BaseTask<?, ?>> tasks = taskMap.get(arg);
        if (tasks != null) {
            if (tasks.contains(task)) {
                tasks.remove(task);
            }
        }
    }
}
