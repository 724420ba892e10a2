/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSGsonInstrumentation: the agent's build plugin
 * routes Gson.fromJson through it. It parses with the given Gson instance.
 */
package com.networkbench.agent.impl.instrumentation;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public final class NBSGsonInstrumentation {

    private NBSGsonInstrumentation() {
    }

    public static <T> T fromJson(Gson gson, String json, Type typeOfT) throws JsonSyntaxException {
        return gson.fromJson(json, typeOfT);
    }
}
