/*
 * Stand-in for the afinal-style FinalHttp bundled in the app's fork of android-async-http: saves
 * the body of a GET to a local file on a background thread, reporting start, progress and
 * outcome to an AjaxCallBack on the main thread. A failed download leaves no file behind.
 */
package com.loopj.android.http.afinal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Streams the GET body to the file in 8 KB chunks on a shared pool of daemon threads. It posts
 * onStart first, then onLoading at most every 200 ms and once more after the copy, then onSuccess,
 * or onFailure once the file has been deleted. Each download builds its own HTTP client with 10 s
 * connect and 30 s read timeouts and shuts it down afterwards. A non-2xx status becomes an
 * HttpResponseException whose code is passed as errorNo.
 */
public class FinalHttp {

    private static final long PROGRESS_INTERVAL_MS = 200;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "final-http");
            t.setDaemon(true);
            return t;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int retryCount = 0;

    public FinalHttp() {
    }

    /** How often a request that failed with an I/O error is tried again. */
    public void configRequestExecutionRetryCount(int count) {
        retryCount = Math.max(0, count);
    }

    /** Downloads url to the file at target (replacing it) and passes that file to onSuccess. */
    public void download(final String url, final String target, final AjaxCallBack<File> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                try {
                    save(url, file, callBack);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(file);
                        }
                    });
                } catch (final Throwable t) {
                    file.delete();
                    final int errorNo = t instanceof HttpResponseException
                            ? ((HttpResponseException) t).getStatusCode() : 0;
                    final String msg = t.getMessage() != null ? t.getMessage() : t.toString();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(t, errorNo, msg);
                        }
                    });
                }
            }
        });
    }

    private void save(String url, File file, final AjaxCallBack<File> callBack) throws IOException {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);
        HttpConnectionParams.setSoTimeout(params, 30 * 1000);
        DefaultHttpClient client = new DefaultHttpClient(params);
        client.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(retryCount, true));
        try {
            HttpResponse response = client.execute(new HttpGet(url));
            int status = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            if (status < 200 || status >= 300) {
                if (entity != null) {
                    entity.consumeContent();
                }
                throw new HttpResponseException(status, response.getStatusLine().getReasonPhrase());
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            final long total = entity == null ? 0 : entity.getContentLength();
            long done = 0;
            long lastReport = 0;
            OutputStream out = new FileOutputStream(file);
            try {
                if (entity != null) {
                    InputStream in = entity.getContent();
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            long now = SystemClock.uptimeMillis();
                            if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                                lastReport = now;
                                postLoading(callBack, total, done);
                            }
                        }
                    } finally {
                        in.close();
                    }
                }
            } finally {
                out.close();
            }
            postLoading(callBack, total, done);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    private void postLoading(final AjaxCallBack<File> callBack, final long count, final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(count, current);
            }
        });
    }
}
