/*
 * Part of the NetEase NIM SDK stand-in (no counterpart in the real SDK): an InvocationFuture for
 * a request the in-process IM has already carried out. setCallback hands the stored outcome to
 * the callback on the main thread.
 */
package com.netease.nimlib.sdk;

public final class LocalFuture<T> implements InvocationFuture<T> {

    private final boolean success;
    private final T result;
    private final int code;

    private LocalFuture(boolean success, T result, int code) {
        this.success = success;
        this.result = result;
        this.code = code;
    }

    public static <T> LocalFuture<T> succeeded(T result) {
        return new LocalFuture<T>(true, result, LocalIM.RES_SUCCESS);
    }

    public static <T> LocalFuture<T> failed(int code) {
        return new LocalFuture<T>(false, null, code);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        LocalIM.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
