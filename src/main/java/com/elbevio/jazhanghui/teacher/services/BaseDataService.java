/*
 * Base AsyncTask that sends one HTTP request off the main thread and hands a DataServiceResult to
 * a responder on the main thread. doInBackground calls sendRequest, stores the raw response string
 * in result, then calls parseResponse. Subclasses override parseResponse to fill in rlt, msg and
 * parsed data on the shared dsResult. onPostExecute then passes that same object to
 * responder.onResult. getMessageDigest is the other hook a subclass can override; its value goes
 * to HttpRequestFactory.
 */
package com.elbevio.jazhanghui.teacher.services;

import android.os.AsyncTask;

import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.utils.HttpRequestFactory;

import java.util.Map;

/**
 * 数据服务基础类
 */
public class BaseDataService extends
        AsyncTask<Void, Integer, BaseDataService.DataServiceResult> {
    protected DataServiceResult dsResult;
    public String action;
    public DataServiceResponder responder;
    public String requestURL;
    public Map<String, Object> params;
    private boolean hasHeader = true;

    private final String httpRequestMethod;

    public BaseDataService(DataServiceResponder responder, String requestURL,
                           String action, Map<String, Object> params,
                           String httpRequestMethod, boolean hasHeader) {
        this.requestURL = requestURL;
        this.params = params;
        this.responder = responder;
        this.action = action;
        this.httpRequestMethod = httpRequestMethod;
        this.hasHeader = hasHeader;
        // The result starts as a failure with an empty message, so a subclass that never sets rlt
        // reports failure.
        this.dsResult = new DataServiceResult();
        dsResult.action = action;
        dsResult.rlt = false;
        dsResult.msg = "";
    }

    @Override
    protected DataServiceResult doInBackground(Void... params) {
        String result = sendRequest(requestURL);
        dsResult.result = result;
        parseResponse(result);
        return dsResult;
    }

    @Override
    public void onPreExecute() {

    }


    @Override
    public void onPostExecute(DataServiceResult result) {
        // responder is dereferenced without a check, so it must be non-null. This class never
        // calls onLoading.
        responder.onResult(result);
    }

    /**
     * 发送请求
     */
    public String sendRequest(String requestURL) {
        String result = "";

        HttpRequestFactory httpRequestFactory = new HttpRequestFactory(params,
                getMessageDigest(), hasHeader);
        try {
            // Method names are compared case-sensitively. Any value other than "GET" or "POST"
            // sends nothing and returns the empty string.
            if ("GET".equals(httpRequestMethod)) {
                result = httpRequestFactory.httpGetRequest(requestURL);
            } else if ("POST".equals(httpRequestMethod)) {
                result = httpRequestFactory.httpPostRequest(requestURL);
            }
        } catch (Exception e) {
            // On any exception the returned string stays empty and msg carries the network-error
            // status code for the responder.
            dsResult.rlt = false;
            dsResult.msg = JzhConfig.ResponseStatus.STATUSCODE_NETWORK_ERROR.code;
            e.printStackTrace();
        } finally {
            // 断开连接
            httpRequestFactory.shutDownConnection();
        }
        return result;
    }

    /**
     * Default digest is the empty string; subclasses may override.
     */
    protected String getMessageDigest() {
        return "";
    }

    /**
     * 解析请求结果,子类进行实现
     */
    public DataServiceResult parseResponse(String responseStr) {
        // Default leaves dsResult as it is; doInBackground ignores the return value and returns
        // dsResult itself.
        return dsResult;
    }

    public interface DataServiceResponder {

        public void onLoading();

        public void onResult(DataServiceResult result);

    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing BaseDataService.
     */
    public class DataServiceResult {
        public String action;
        public String msg;
        public boolean rlt;
        public Object result;

        public DataServiceResult(String data_msg, boolean rlt, Object obj,
                                 String action) {
            this.msg = data_msg;
            this.rlt = rlt;
            this.result = obj;
            this.action = action;
        }

        public DataServiceResult() {

        }

    }
}
