/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's TraceFieldInterface: a marker interface that
 * traced activities implement. It declares nothing.
 */
package com.networkbench.agent.impl.api.v2;

public interface TraceFieldInterface {
}
