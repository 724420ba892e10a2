/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSApplicationStateMonitor: traced activities
 * report their start and stop. The calls are accepted; nothing is monitored or uploaded.
 */
package com.networkbench.agent.impl.background;

public final class NBSApplicationStateMonitor {

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    private NBSApplicationStateMonitor() {
    }

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String activityName) {
    }

    public void activityStopped(String activityName) {
    }
}
