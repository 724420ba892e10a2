/*
 * Process-wide registry of live activities, built as a lazily created singleton. Activities add
 * themselves with pushActivity and remove themselves with popActivity. popAllActivityExceptOne
 * finishes every registered activity whose class is not the given one. All methods lock the same
 * instance, so pushes and pops from the lifecycle cannot interleave with a bulk close.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的Activity, 用于一次关闭多个界面(如退出登录时只保留登录页)
 */
public class ActivityManager {

    private static ActivityManager instance;

    /**
     * Holds strong references, so each activity stays listed until popActivity or a bulk close
     * removes it.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    private ActivityManager() {
    }

    /**
     * Synchronized on the class so two first callers cannot create two instances.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    /**
     * 界面创建时加入
     */
    public synchronized void pushActivity(Activity activity) {
        // Null and repeated pushes are ignored, so one pop is enough to remove an activity.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 界面销毁时移除
     */
    public synchronized void popActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有界面, 类型为cls的除外
     */
    public synchronized void popAllActivityExceptOne(Class<?> cls) {
        // The loop runs over a copy because removing from the list being iterated would throw
        // ConcurrentModificationException.
        List<Activity> copy = new ArrayList<Activity>(activities);
        for (Activity activity : copy) {
            // Exact class match: a subclass of cls is closed, and every instance of cls itself is
            // kept.
            if (activity.getClass().equals(cls)) {
                continue;
            }
            activities.remove(activity);
            // Activities already finishing are only dropped from the list, so finish() is not
            // called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
