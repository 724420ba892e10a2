/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSOkHttp3Instrumentation: the agent's build
 * plugin replaces `new OkHttpClient.Builder()` with builderInit() so it can add its interceptors. Here
 * it returns a plain OkHttp builder.
 */
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public final class NBSOkHttp3Instrumentation {

    private NBSOkHttp3Instrumentation() {
    }

    public static OkHttpClient.Builder builderInit() {
        return new OkHttpClient.Builder();
    }
}
