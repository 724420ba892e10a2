/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSInstrumented: a marker the agent's build
 * plugin puts on classes it has instrumented. It carries no data.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
