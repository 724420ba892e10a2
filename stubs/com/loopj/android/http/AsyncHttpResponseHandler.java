/*
 * Stand-in for the android-async-http library's AsyncHttpResponseHandler (the app uses a modified
 * fork of it): receives the outcome of a request made by AsyncHttpClient. The request runs on a
 * background thread; every callback below is delivered on the main thread, in the order
 * onStart, then success or failure, then onFinish.
 */
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.HttpResponse;

public class AsyncHttpResponseHandler {

    /**
     * This stub always delivers callbacks on the main thread. The library delivers them on the
     * looper of the thread that created the handler, or right away when that thread has none.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AsyncHttpResponseHandler() {
    }

    /** Called on the main thread before the request is sent. */
    public void onStart() {
    }

    /** Called on the main thread after success or failure has been delivered. */
    public void onFinish() {
    }

    /** Receives the body of a successful (2xx) response. */
    public void onSuccess(String content) {
    }

    /** Receives status code and body of a successful response; passes the body on by default. */
    public void onSuccess(int statusCode, String content) {
        onSuccess(content);
    }

    /**
     * Receives the cause of a failed request (an I/O error, or an HttpResponseException for a
     * non-2xx status) and the response body if there was one, else null.
     */
    public void onFailure(Throwable error, String content) {
    }

    /** Main-thread dispatch of a success; subclasses may take over the whole success path here. */
    protected void handleSuccessMessage(int statusCode, String responseBody) {
        onSuccess(statusCode, responseBody);
    }

    /** Main-thread dispatch of a failure. */
    protected void handleFailureMessage(Throwable e, String responseBody) {
        onFailure(e, responseBody);
    }

    /**
     * Fork addition. Called on the background thread first for a 2xx response, before the body is
     * read. A subclass may consume the response itself (for example to save it to a file) and
     * return a text; a non-null result is delivered as the success content instead of the body.
     * Returns null by default, meaning the body is read as text.
     */
    protected String handleSuccessFileMessage(HttpResponse response) throws Exception {
        return null;
    }

    // --- used by AsyncHttpClient (background thread) ---

    void sendStart() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onStart();
            }
        });
    }

    void sendSuccess(final int statusCode, final String body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleSuccessMessage(statusCode, body);
            }
        });
    }

    void sendFailure(final Throwable error, final String body) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handleFailureMessage(error, body);
            }
        });
    }

    void sendFinish() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFinish();
            }
        });
    }
}
