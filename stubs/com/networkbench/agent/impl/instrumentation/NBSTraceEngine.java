/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSTraceEngine: traced activities start a trace
 * named after themselves in onCreate. Here starting a trace only logs its name; there is no collector.
 */
package com.networkbench.agent.impl.instrumentation;

import android.util.Log;

public final class NBSTraceEngine {

    private static final String TAG = "NBSTrace";

    private NBSTraceEngine() {
    }

    public static void startTracing(String name) {
        Log.v(TAG, "trace started: " + name);
    }
}
