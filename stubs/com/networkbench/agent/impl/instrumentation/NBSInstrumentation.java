/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSInstrumentation: the agent's build plugin
 * routes URL connections and Apache HttpClient requests through it. openConnection hands back the
 * connection unchanged; execute runs the request on the given client.
 */
package com.networkbench.agent.impl.instrumentation;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;
import java.net.URLConnection;

public final class NBSInstrumentation {

    private NBSInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }

    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
