/*
 * Stand-in for the NetEase NIM SDK's RequestCallback: outcome of an asynchronous request made to
 * the in-process IM, delivered on the main thread.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    /** The request was refused; code is a status code such as LocalIM.RES_NOT_LOGGED_IN. */
    void onFailed(int code);

    void onException(Throwable exception);
}
