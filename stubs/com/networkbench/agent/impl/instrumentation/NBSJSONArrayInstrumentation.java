/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSJSONArrayInstrumentation: the agent's build
 * plugin routes org.json.JSONArray parsing through it. It parses with the real JSONArray.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public final class NBSJSONArrayInstrumentation {

    private NBSJSONArrayInstrumentation() {
    }

    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }
}
