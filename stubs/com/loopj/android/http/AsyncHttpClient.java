/*
 * Stand-in for the android-async-http library's AsyncHttpClient (modified fork used by the app):
 * sends GET/POST requests through Apache httpclient on a background executor and reports to an
 * AsyncHttpResponseHandler on the main thread. Headers added with addHeader stay on the client
 * (a later value for the same name replaces the earlier one) and go out with every request.
 */
package com.loopj.android.http;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class AsyncHttpClient {

    private static final int CONNECT_TIMEOUT_MS = 10 * 1000;
    private static final int SOCKET_TIMEOUT_MS = 30 * 1000;

    /** Shared by all clients; worker threads are daemons so they never keep a JVM alive. */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, "async-http-" + (++count));
            t.setDaemon(true);
            return t;
        }
    });

    private final DefaultHttpClient httpClient;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public AsyncHttpClient() {
        httpClient = newHttpClient();
    }

    static DefaultHttpClient newHttpClient() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(params, SOCKET_TIMEOUT_MS);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        SchemeRegistry schemes = new SchemeRegistry();
        schemes.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemes), params);
    }

    /** Sets a header sent on every later request of this client; null values are ignored. */
    public void addHeader(String header, String value) {
        if (header == null || value == null) {
            return;
        }
        synchronized (headers) {
            headers.put(header, value);
        }
    }

    /** GET with the params (may be null) appended to the URL as a query string. */
    /** Stops sending the header on later requests of this client. */
    public void removeHeader(String header) {
        synchronized (headers) {
            headers.remove(header);
        }
    }

    public void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        String query = params == null ? "" : params.getParamString();
        if (query.length() > 0) {
            url = url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
        }
        send(new HttpGet(url), null, responseHandler);
    }

    /** POST of the params as a urlencoded form, or as multipart when they hold streams. */
    public void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        send(new HttpPost(url), params, responseHandler);
    }

    /** POST of a ready entity with the given content type. */
    public void post(Context context, String url, HttpEntity entity, String contentType,
                     AsyncHttpResponseHandler responseHandler) {
        // The context is ignored in this stub. The library keeps the request under that context so
        // that cancelRequests(context, ...) can stop it.
        HttpPost post = new HttpPost(url);
        if (entity != null) {
            post.setEntity(entity);
        }
        if (contentType != null) {
            post.setHeader("Content-Type", contentType);
        }
        send(post, null, responseHandler);
    }

    private void send(final HttpUriRequest request, final RequestParams params,
                      final AsyncHttpResponseHandler handler) {
        // Headers are fixed now: the client may be shared and changed before the request runs.
        synchronized (headers) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.setHeader(e.getKey(), e.getValue());
            }
        }
        if (handler != null) {
            handler.sendStart();
        }
        // Each request runs once in this stub. The library tries a request again after an I/O
        // error.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (params != null && request instanceof HttpPost) {
                        ((HttpPost) request).setEntity(params.getEntity());
                    }
                    execute(request, handler);
                } catch (Throwable t) {
                    request.abort();
                    if (handler != null) {
                        handler.sendFailure(t, null);
                    }
                } finally {
                    if (handler != null) {
                        handler.sendFinish();
                    }
                }
            }
        });
    }

    private void execute(HttpUriRequest request, AsyncHttpResponseHandler handler) throws Exception {
        HttpResponse response = httpClient.execute(request);
        int status = response.getStatusLine().getStatusCode();
        HttpEntity entity = response.getEntity();
        try {
            if (status < 200 || status >= 300) {
                String body = entity == null ? null : EntityUtils.toString(entity, "UTF-8");
                if (handler != null) {
                    handler.sendFailure(new HttpResponseException(status,
                            response.getStatusLine().getReasonPhrase()), body);
                }
                return;
            }
            String content = handler == null ? null : handler.handleSuccessFileMessage(response);
            if (content == null) {
                content = entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
            }
            if (handler != null) {
                handler.sendSuccess(status, content);
            }
        } finally {
            // Frees the connection whether or not the body was read.
            consume(entity);
        }
    }

    static void consume(HttpEntity entity) {
        if (entity != null) {
            try {
                entity.consumeContent();
            } catch (IOException ignore) {
            }
        }
    }
}
