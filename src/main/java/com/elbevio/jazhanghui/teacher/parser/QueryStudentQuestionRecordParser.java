/*
 * Fetches a student's question-and-answer records for one grade, class and lesson with an
 * asynchronous GET, and reports the result to the caller's Handler as a Message. parser() builds
 * the query and headers from the map given at construction. When the request completes, the inner
 * response handler turns the JSON reply into a list of maps and posts it. Both parts share only
 * the handler and the parameter map. Nothing is requested until parser() is called, and each call
 * uses a new client. With a null handler, no message is ever sent.
 */
package com.elbevio.jazhanghui.teacher.parser;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.utils.Logs;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询问答记录
 */
public class QueryStudentQuestionRecordParser extends BaseHttpParser {

    private final static String TAG = QueryStudentQuestionRecordParser.class.getSimpleName();

    /**
     * May be null; every send below checks for that, so a null handler makes the result go
     * nowhere.
     */
    private final Handler handler;
    /**
     * Kept by reference and read only when parser() runs, so the entries present at that moment
     * are what gets sent.
     */
    private final Map<String, String> paramMap;

    /**
     * params should hold gradeId, classId, studentId and lesson, the four keys parser() reads.
     */
    public QueryStudentQuestionRecordParser(Handler handler, Map<String, String> params) {
        this.handler = handler;
        this.paramMap = params;
    }

    public void parser() {
        AsyncHttpClient client = new AsyncHttpClient();
        String urlString = JzhConfig.basePath + "jzhQuestion/queryStuRecord.json";
        Logs.logV(TAG, "url=" + urlString, null);

        RequestParams params = new RequestParams();
        params.put("gradeId", paramMap.get("gradeId"));
        params.put("classId", paramMap.get("classId"));
        params.put("studentId", paramMap.get("studentId"));
        params.put("lesson", paramMap.get("lesson"));

        client.addHeader("plat", "android");
        client.addHeader("sys", "jzh");
        client.addHeader("key", "com.elbevio.jzh");
        // The md5 header is computed from the classId value alone, with the flag false; the other
        // three parameters do not feed into it.
        client.addHeader("md5", JzhConfig.getAPIMd5(paramMap.get("classId"), false));
        // The area header is added only when the base class gives a non-empty code; otherwise the
        // request carries no area header at all.
        String mAirCode = getAirCode();
        if (!StringUtil.isNullOrEmpty(mAirCode)){
            client.addHeader("area", mAirCode);
        }

        // The GET returns at once; the result arrives later through the handler class below, never
        // from this method.
        client.get(urlString, params, new MyAsyncHttpResponseHandler());
    }

    /**
     * Non-static so it can reach the outer instance's handler; one instance is created for each
     * request.
     */
    @NBSInstrumented
    class MyAsyncHttpResponseHandler extends AsyncHttpResponseHandler {

        @Override
        public void onFailure(Throwable error, String content) {
            super.onFailure(error, content);
            Logs.logV(TAG, "onFailure", null);
            // error is dereferenced, so a null Throwable from the library would throw here before
            // the handler is told.
            Logs.logV(TAG, "arg0=" + error.toString(), null);
            // Transport failures are reported as the empty message 250, with no error details
            // attached.
            if (handler != null) {
                handler.sendEmptyMessage(250);
            }
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            super.onSuccess(statusCode, content);
            Logs.logV(TAG, "onSuccess", null);
            Logs.logV(TAG, "arg0=" + statusCode, null);
            Logs.logV(TAG, "arg1=" + content.toString(), null);
            try {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(content);
                // getBoolean and getString throw JSONException when a key is absent, which lands
                // in the catch and reports 13024, the same as a rejected request.
                boolean rlt = jsonObject.getBoolean("rlt");
                String code = jsonObject.getString("code");
                // Success needs both rlt true and a code of exactly "000000"; rlt true with any
                // other code, such as "000001", takes the 13024 branch.
                if (rlt && code.equals("000000")) {
                    // data is fetched as text and parsed again as an object. An empty value skips
                    // that parsing and goes to the else branch further down.
                    String data = jsonObject.getString("data");
                    if (!StringUtil.isNullOrEmpty(data)) {
                        JSONObject dataJsonObj = NBSJSONObjectInstrumentation.init(data);
                        String recordList = dataJsonObj.getString("recordList");
                        if (!StringUtil.isNullOrEmpty(recordList)) {
                            List<Map<String, String>> resultList = new ArrayList<>();
                            JSONArray questionJsonArray = NBSJSONArrayInstrumentation.init(recordList);
                            // Each element must be an object with questionId, questionAnswer and
                            // userAnswer. One missing key throws JSONException, which drops the
                            // whole list and reports 13024 instead.
                            for (int i = 0; i < questionJsonArray.length(); i++) {
                                Map<String, String> resultMap = new HashMap<>();
                                JSONObject infoJsonObj = questionJsonArray.getJSONObject(i);
                                resultMap.put("questionId", infoJsonObj.getString("questionId"));
                                resultMap.put("questionAnswer", infoJsonObj.getString("questionAnswer"));
                                resultMap.put("userAnswer", infoJsonObj.getString("userAnswer"));
                                resultList.add(resultMap);
                            }

                            // The list goes out as msg.obj in server order, with one map per
                            // record holding exactly those three keys.
                            if (handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 13023;
                                msg.obj = resultList;
                                handler.sendMessage(msg);
                            }
                        } else {
                            // Same what as the filled case but with no obj, so receivers must
                            // handle a null obj. A recordList of "[]" is not empty text, so it
                            // takes the branch above instead and sends an empty list.
                            if (handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 13023;
                                handler.sendMessage(msg);
                            }
                        }
                    } else {
                        // An empty data field also counts as success, again with no obj.
                        if (handler != null) {
                            Message msg = Message.obtain();
                            msg.what = 13023;
                            handler.sendMessage(msg);
                        }
                    }
                } else {
                    // Rejection by rlt or code lands here, and malformed JSON in the catch below
                    // does the same; both report 13024.
                    if (handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 13024;
                        handler.sendMessage(msg);
                    }
                }
            } catch (JSONException e) {
                if (handler != null) {
                    Message msg = Message.obtain();
                    msg.what = 13024;
                    handler.sendMessage(msg);
                }
            }
        }
    }

}
