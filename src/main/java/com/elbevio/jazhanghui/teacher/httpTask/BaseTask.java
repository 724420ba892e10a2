/*
 * Base for HTTP tasks. A subclass builds its request params in execute() and calls post or get,
 * which add common and per-call headers to one static AsyncHttpClient shared by every task and
 * send the request to getBaseUrl() plus getUrl(). The anonymous handler forwards the client's
 * start, finish, success and failure callbacks to this task. On success or failure the task
 * removes itself from TaskManager, parses a success body into Response<S> using the type from
 * getDeserializeType(), and reports to the TaskCallback. cancel() only sets a flag that silences
 * later callbacks; headers set on the shared client stay there for later requests.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.json.GsonHelper;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;

/**
 * 所有Task需继承此基类
 *
 * @param <S> execute方法中, Response<S>中的data字段对应的数据结构
 * @param <P> httpClient的回调onProgress方法中, 回传的progress值的类型
 */
public abstract class BaseTask<S, P> {
    /**
     * Guards the one-time creation of the static httpClient in the constructor.
     */
    private static Object lock = new Object();
    /**
     * 是否取消
     */
    protected boolean isCanceled = false;
    /**
     * 回调接口
     */
    protected final TaskCallback<S, P> responseCallback;

    /**
     * context
     */
    protected final Context context;

    /**
     * One client for all tasks, created by the first constructor call; headers added to it stay
     * for every later request until they are replaced or removed.
     */
    protected static AsyncHttpClient httpClient;

    /**
     * Http回调处理, 回调转发给当前Task
     */
    protected AsyncHttpResponseHandler asyncHttpResponseHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            BaseTask.this.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            BaseTask.this.onFinish();
        }

        @Override
        public void onFailure(Throwable error, String content) {
            // A null body is replaced here, so BaseTask.onFailure and the callback never receive
            // null content.
            if (content == null) {
                content = "";
            }
            super.onFailure(error, content);
            BaseTask.this.onFailure(error, content);
        }

        @Override
        public void onSuccess(String response) {
            // A null body is replaced here, so BaseTask.onSuccess always gets a string and takes
            // its normal parsing path.
            if (response == null) {
                response = "";
            }
            super.onSuccess(response);
            BaseTask.this.onSuccess(response);
        }

        // File responses are answered by the task's own handleSuccessFileMessage, which returns
        // null unless a subclass overrides it.
        @Override
        protected String handleSuccessFileMessage(HttpResponse response)
                throws Exception {
            return BaseTask.this.handleSuccessFileMessage(response);
        }

    };

    private final String TAG;

    /**
     * 构造方法,初始化httpClient,全局只会new一个
     */
    public BaseTask(Context ctx, TaskCallback<S, P> taskCallback) {
        this.context = ctx;
        // Checked again inside the lock, so two tasks constructed at once cannot each create a
        // client; only the first one does.
        if (httpClient == null) {
            synchronized (lock) {
                if (httpClient == null) {
                    httpClient = new AsyncHttpClient();
                }
            }
        }
        this.responseCallback = taskCallback;
        this.TAG = getClass().getSimpleName();
    }

    private SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory sf = null;
        try {
            /**
             * 包含自己证书，授信证书的密钥
             */
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            /**
             * 包含本地ca证书
             */
            KeyStore trustStore = KeyStore.getInstance("bks");

            InputStream ksIn = context.getResources().openRawResource(
                    R.raw.ormlite_config);
            InputStream tsIn = context.getResources().openRawResource(
                    R.raw.ormlite_config);

            try {
                keyStore.load(ksIn, "".toCharArray());
                trustStore.load(tsIn, "".toCharArray());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    ksIn.close();
                } catch (Exception ignore) {
                }
                try {
                    tsIn.close();
                } catch (Exception ignore) {
                }
            }

            sf = new SSLSocketFactory(keyStore, "", trustStore);

            /**
             * 校验主机名与证书是否匹配
             */
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sf;
    }

    /**
     * 发送post请求, 非文件post请求一般只需实现此方法
     */
    protected void post(RequestParams requestParams, HashMap<String, String> headerParams) {
        // Order matters: common params, then common headers, then caller headers, so a caller
        // header with the same name replaces a common one on the shared client.
        requestParams = applyCommonParams(requestParams);
        applyCommenHeaders();
        this.addHeaders(headerParams);
        String url = getAllUrl();
        httpClient.post(url, requestParams, asyncHttpResponseHandler);
    }

    /**
     * 以StringEntity发送post请求
     *
     * @param paramsResponse
     * @param contentType
     * @param headerParams
     */
    protected void post(StringEntity paramsResponse, HashMap<String, String> headerParams, String contentType) {
        // There is no applyCommonParams step because the body is a prebuilt entity; the context is
        // passed through to the client together with the request.
        applyCommenHeaders();
        this.addHeaders(headerParams);
        String url = getAllUrl();
        httpClient.post(context, url, paramsResponse, contentType, asyncHttpResponseHandler);
    }

    /**
     * 发送get请求
     */
    protected void get(RequestParams requestParams, HashMap<String, String> headerParams) {
        // Same steps as the form post, but the client sends the params in the query string.
        requestParams = applyCommonParams(requestParams);
        applyCommenHeaders();
        this.addHeaders(headerParams);
        String url = getAllUrl();
        httpClient.get(url, requestParams, asyncHttpResponseHandler);
    }

    /**
     * 处理下载消息
     *
     * @param response response
     * @return String
     */
    protected String handleSuccessFileMessage(HttpResponse response) {
        // Default for tasks that do not handle file responses.
        return null;
    }

    /**
     * 为所有请求添加通用的参数, 如果有需要再重写此方法
     */
    private RequestParams applyCommonParams(RequestParams params) {
        // Returns the params unchanged, including null.
        return params;
    }

    protected void addHeaders(HashMap<String, String> headers) {
        // A null or empty map adds nothing; each entry is set on the shared client, so it also
        // applies to later requests unless replaced.
        if (headers != null && headers.size() > 0) {
            Iterator<String> iter = headers.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                String val = headers.get(key);
                httpClient.addHeader(key, val);
            }
        }
    }

    /**
     * 为所有请求添加通用的头, 如果有需要再重写此方法
     */
    protected void applyCommenHeaders() {
        httpClient.addHeader("plat", "android");
        httpClient.addHeader("sys", "jzh");
        httpClient.addHeader("key", "com.elbevio.jzh");
        // The signature comes from the subclass at send time, so every field that getAPIMd5 reads
        // must be set before execute runs.
        httpClient.addHeader("md5", getAPIMd5());
        // Unlike the token below, an empty areaCode adds nothing and leaves any area header from
        // an earlier request on the client.
        if (!StringUtil.isNullOrEmpty(JzhApplication.areaCode)) {
            httpClient.addHeader("area", JzhApplication.areaCode);
        }
        // The token is removed when empty, so a token set for an earlier request is not sent with
        // this one.
        if (!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().token)) {
            httpClient.addHeader("token", XESUserInfo.getInstance().token);
        } else {
            httpClient.removeHeader("token");
        }
    }

    /**
     * 取消回调
     */
    public void cancel() {
        // Only suppresses callbacks; the request still runs and the task still leaves TaskManager
        // when it completes.
        this.isCanceled = true;
    }

    //生成签名
    protected abstract String getAPIMd5();

    /**
     * 任务开始执行
     */
    protected void onStart() {
        if (!isCanceled && responseCallback != null) {
            responseCallback.onStart();
        }
    }

    /**
     * 进行回调
     */
    protected void onProgress(P progess) {
        // The handler above does not forward progress, so progress is only reported when a
        // subclass calls this.
        if (!isCanceled && responseCallback != null) {
            responseCallback.onProgress(progess);
        }
    }

    /**
     * 任务执行成功
     */
    protected void onSuccess(String content) {
        try {
            // Unregisters first, so the task leaves TaskManager even when parsing throws or the
            // task was canceled.
            TaskManager.removeTask(context, this);
            Type type = getDeserializeType();
            // Parses the whole body as Response<S>; the subclass's type decides what res.data
            // holds, e.g. ArrayList<Achievements> in GetAchievementsTask.
            Response<S> res = GsonHelper.getGson().fromJson(content, type);
            if (!isCanceled && responseCallback != null) {
                if (res != null) {
                    // A true result passes only data on; a false one turns the server's code and
                    // message into an XesHttpException, with the raw body as content.
                    if (res.result) {
                        responseCallback.onSuccess(res.data);
                    } else {
                        responseCallback.onFailure(new XesHttpException(res.code,
                                res.message, null), content);
                    }
                } else {
                    // A body that parses to null is reported as CODE_NO_DATA.
                    responseCallback.onFailure(new XesHttpException(
                            JzhConstants.CODE_NO_DATA, "服务器返请求失败", null), content);
                }
            }
        } catch (Exception ex) {
            // Any exception in the try block, from parsing or from the callback's own methods,
            // becomes a CODE_JSON_ERROR failure; this path checks only that the callback is
            // non-null, not isCanceled.
            if (ex != null) {
                ex.printStackTrace();
            }
            if (responseCallback != null) {
                responseCallback.onFailure(new XesHttpException(
                        JzhConstants.CODE_JSON_ERROR, "json解析错误", null), content);
            }
        }
    }

    /**
     * 任务执行失败
     */
    protected void onFailure(Throwable error, String content) {
        // Unregisters before reporting, even when canceled.
        TaskManager.removeTask(context, this);
        if (!isCanceled && responseCallback != null) {
            responseCallback.onFailure(error, content);
        }
    }

    /**
     * 任务执行结束
     */
    protected void onFinish() {
        if (!isCanceled && responseCallback != null) {
            responseCallback.onFinish();
        }
    }

    /**
     * 任务反序列化类型, 从Response<S>中的反序列化一个对象,一般不需要重写此方法,特殊情况下, 如返回数组等情况才需要重写
     */
    protected Type getDeserializeType() {
        // The default data type is Object, so Gson leaves data as generic maps and lists;
        // subclasses override this to get a typed S.
        TypeToken<Response<Object>> type = new TypeToken<Response<Object>>() {
        };
        return type.getType();
    }

    /**
     * 返回完整请求地址，子类可重写
     *
     * @return String
     */
    protected String getAllUrl() {
        // Plain concatenation with no separator, e.g. basePath + "bindPhone/bindPhone/v5.2.0"; the
        // default getUrl() adds nothing.
        return getBaseUrl() + getUrl();
    }

    protected String getBaseUrl() {
        return JzhConfig.basePath;
    }


    /**
     * 返回一个URL, 用于新的http请求
     */
    protected String getUrl() {
        return "";
    }

    //添加参数
    protected RequestParams put(RequestParams p, String key, Object o) {
        // Creates params when p is null and stores each value through String.valueOf, so 2015
        // becomes "2015" and a null value becomes the text "null"; callers must keep the returned
        // object.
        if (p == null) {
            p = new RequestParams();
        }
        p.put(key, String.valueOf(o));
        return p;
    }

    /**
     * 执行任务, 接口
     */
    public abstract void execute();

    /**
     * 加task加入执行
     */
    public void executeTask() {
        // Registers the task with TaskManager instead of sending directly; onSuccess and onFailure
        // remove it again.
        TaskManager.addTask(this, this.context);
    }
}
