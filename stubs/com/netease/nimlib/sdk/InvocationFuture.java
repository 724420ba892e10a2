/*
 * Stand-in for the NetEase NIM SDK's InvocationFuture: the pending result of a request to the
 * in-process IM. The callback is always invoked on the main thread, after setCallback returns.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
