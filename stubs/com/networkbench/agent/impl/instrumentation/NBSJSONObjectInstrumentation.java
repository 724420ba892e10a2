/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSJSONObjectInstrumentation: the agent's build
 * plugin routes org.json.JSONObject parsing and printing through it. Each method does the real
 * JSONObject work.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class NBSJSONObjectInstrumentation {

    private NBSJSONObjectInstrumentation() {
    }

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
