/*
 * Stand-in for the NetEase NIM SDK's Observer: receives events from the in-process IM
 * (see LocalIM). Events are delivered on the main thread.
 */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
