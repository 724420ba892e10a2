/*
 * Stand-in for the NetEase NIM SDK's RequestCallbackWrapper: folds the three RequestCallback
 * outcomes into one onResult(code, result, exception). Success is code 200 (LocalIM.RES_SUCCESS),
 * an exception is reported with code LocalIM.RES_EXCEPTION.
 */
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T result) {
        onResult(LocalIM.RES_SUCCESS, result, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(LocalIM.RES_EXCEPTION, null, exception);
    }
}
