/*
 * Stand-in for the afinal-style AjaxCallBack bundled in the app's fork of android-async-http:
 * progress and outcome callbacks of a FinalHttp download, all delivered on the main thread.
 * Every callback is a no-op unless overridden.
 */
package com.loopj.android.http.afinal;

public abstract class AjaxCallBack<T> {

    /** Before the request is sent. */
    public void onStart() {
    }

    /**
     * While the body is saved.
     *
     * @param count   total length in bytes (-1 when the server did not say)
     * @param current bytes saved so far
     */
    public void onLoading(long count, long current) {
    }

    /** The finished result. */
    public void onSuccess(T t) {
    }

    /**
     * The download failed.
     *
     * @param errorNo HTTP status code for an error response, 0 for a connection or I/O error
     * @param strMsg  a readable reason
     */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
