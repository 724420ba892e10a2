/*
 * Asks the server to turn the given URL string into a list of UrlBean entries. execute posts the
 * stored urls value under the key url to the tool/dwz path. The reply is parsed as a Response
 * wrapping ArrayList<UrlBean> and passed to the callback given to the constructor.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.UrlBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ConvertLongUrlTask extends BaseTask<ArrayList<UrlBean>, Object> {

    private final String urls;

    public ConvertLongUrlTask(Context context, String urls, TaskCallback<ArrayList<UrlBean>, Object> responseCallback) {
        super(context, responseCallback);
        this.urls = urls;
    }

    @Override
    public void execute() {
        RequestParams params = null;
        // put's return value is assigned back to params, because params starts as null here.
        params = put(params, "url", urls);
        post(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        // An anonymous TypeToken subclass keeps the full generic type, which a plain class literal
        // would lose to erasure, so Gson can build UrlBean elements.
        return new TypeToken<Response<ArrayList<UrlBean>>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "tool/dwz";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5("", false);
    }
}
