/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSApplicationStateMonitor: traced activities
 * report their start and stop, and the monitor counts started activities to tell when the app goes
 * to the foreground (0 -> 1) or the background (1 -> 0), which it logs.
 */
package com.networkbench.agent.impl.background;

import android.util.Log;

public final class NBSApplicationStateMonitor {

    private static final String TAG = "NBSAppState";

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    private int startedActivities;

    private NBSApplicationStateMonitor() {
    }

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted(String activityName) {
        startedActivities++;
        if (startedActivities == 1) {
            Log.d(TAG, "foreground: " + activityName);
        }
    }

    public synchronized void activityStopped(String activityName) {
        if (startedActivities == 0) {
            return;
        }
        startedActivities--;
        if (startedActivities == 0) {
            Log.d(TAG, "background: " + activityName);
        }
    }
}
