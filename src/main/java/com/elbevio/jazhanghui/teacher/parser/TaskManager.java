/*
 * Tracks BaseTasks per Context so they can be cancelled together. The map is static and is a
 * WeakHashMap, so an entry does not keep its Context alive and disappears once the Context is
 * collected. addTask registers a task and then starts it. cancelTask and cancelAll cancel tasks
 * and forget them, while removeTask only forgets one.
 */
package com.elbevio.jazhanghui.teacher.parser;

import android.content.Context;

import com.elbevio.jazhanghui.teacher.httpTask.BaseTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public class TaskManager {
    private static WeakHashMap<Context, ArrayList<BaseTask<?, ?>>> taskMap = new WeakHashMap<Context, ArrayList<BaseTask<?, ?>>>();

    // 添加任务
    public static void addTask(BaseTask<?, ?> task, Context context) {
        ArrayList<BaseTask<?, ?>> taskList = taskMap.get(context);
        if (taskList == null) {
            taskList = new ArrayList<BaseTask<?, ?>>();
            taskMap.put(context, taskList);
        }
        // Adding the same task twice lists it twice and executes it twice.
        taskList.add(task);
        task.execute();
    }

    // 取消任务
    public static void cancelTask(Context context) {
        ArrayList<BaseTask<?, ?>> taskList = taskMap.get(context);
        if (taskList != null) {
            for (BaseTask<?, ?> task : taskList) {
                task.cancel();
            }
            // The whole entry is removed after cancelling, so later tasks for this Context start a
            // fresh list.
            taskMap.remove(context);
        }
    }

    public static void cancelAll() {
        Collection<ArrayList<BaseTask<?, ?>>> taskSet = taskMap.values();
        for (ArrayList<BaseTask<?, ?>> tasks : taskSet) {
            for (BaseTask<?, ?> task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
        taskMap.clear();
    }

    public static void removeTask(Context context, BaseTask<?, ?> task) {
        List<BaseTask<?, ?>> taskList = taskMap.get(context);
        // contains followed by remove drops only the first matching entry, with tasks compared by
        // equals.
        if (taskList != null && taskList.contains(task)) {
            taskList.remove(task);
        }
    }
}
