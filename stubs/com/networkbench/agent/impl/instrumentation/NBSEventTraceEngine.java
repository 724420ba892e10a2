/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSEventTraceEngine: instrumented click and
 * item-click handlers call enter/exit around their body, and traced activities report onPostCreate /
 * onPostResume. Here the engine times each click handler (enter to exit, on the UI thread) and logs the
 * events; nothing is uploaded.
 */
package com.networkbench.agent.impl.instrumentation;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

public final class NBSEventTraceEngine {

    private static final String TAG = "NBSEventTrace";

    /** Start of the click handler that is running, or -1 when none is. */
    private static long clickStart = -1;
    private static String clickTarget;

    private NBSEventTraceEngine() {
    }

    public static void onClickEventEnter(View view, Object handler) {
        enter("click", view, handler);
    }

    public static void onClickEventExit() {
        exit();
    }

    public static void onItemClickEnter(View view, int position, Object handler) {
        enter("item click #" + position, view, handler);
    }

    public static void onItemClickExit() {
        exit();
    }

    public static void onPostCreateEvent(String activityName) {
        Log.v(TAG, "postCreate " + activityName);
    }

    public static void onPostResumeEvent(String activityName) {
        Log.v(TAG, "postResume " + activityName);
    }

    private static synchronized void enter(String kind, View view, Object handler) {
        clickStart = SystemClock.uptimeMillis();
        clickTarget = kind + " on " + (view == null ? "null" : view.getClass().getSimpleName())
                + " by " + (handler == null ? "null" : handler.getClass().getName());
    }

    private static synchronized void exit() {
        // An exit without a matching enter (e.g. an early return path counted twice) is ignored.
        if (clickStart < 0) {
            return;
        }
        Log.v(TAG, clickTarget + " took " + (SystemClock.uptimeMillis() - clickStart) + " ms");
        clickStart = -1;
        clickTarget = null;
    }
}
