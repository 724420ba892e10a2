/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSEventTraceEngine: instrumented click and
 * item-click handlers call enter/exit around their body, and traced activities report onPostCreate /
 * onPostResume. The calls are accepted; nothing is traced or uploaded.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public final class NBSEventTraceEngine {

    private NBSEventTraceEngine() {
    }

    public static void onClickEventEnter(View view, Object handler) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object handler) {
    }

    public static void onItemClickExit() {
    }

    public static void onPostCreateEvent(String activityName) {
    }

    public static void onPostResumeEvent(String activityName) {
    }
}
