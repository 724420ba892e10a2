/*
 * Base class for requests to the "five" API. It adds version and MD5 headers, and it unwraps a
 * JSON Response envelope into either the success or the failure callback. getMd5Str builds the
 * request signature: it joins the supplied values with token, version and city code, sorts them,
 * appends a fixed suffix and hashes the result.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.config.JzhConstants;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.json.GsonHelper;
import com.elbevio.jazhanghui.teacher.utils.MD5;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseFiveTask<S, P> extends BaseTask<S, P> {

    public BaseFiveTask(Context context, TaskCallback<S, P> responseCallback) {
        super(context, responseCallback);
    }

    /**
     * 设置通用的头字段
     */
    @Override
    protected void applyCommenHeaders() {
        // The parent's headers go first. md5val comes from getAPIMd5, which subclasses supply.
        super.applyCommenHeaders();
        httpClient.addHeader("version", JzhConstants.APP_VERSION_NAME);
        httpClient.addHeader("md5val", getAPIMd5());
    }

    @Override
    protected String getBaseUrl() {
        return JzhConfig.baseFivePath;
    }

    @Override
    protected void onSuccess(String content) {
        if (null == content) {
            // An empty body produces no Response object, so it ends in the no-data failure below
            // rather than a null pointer.
            content = "";
        }
        try {
            // The task is removed from TaskManager before any callback, whatever the outcome.
            TaskManager.removeTask(context, this);
            Type listType = getDeserializeType();
            Response<S> res = GsonHelper.getGson().fromJson(content, listType);
            // A canceled task, or one with no callback, parses the body but reports nothing.
            if (!isCanceled && responseCallback != null) {
                if (res != null) {
                    // Success requires both result true and code "000000". Otherwise the server's
                    // code and message are passed on as an XesHttpException.
                    if (res.result && "000000".equals(res.code)) {
                        responseCallback.onSuccess(res.data);
                    } else {
                        responseCallback.onFailure(new XesHttpException(res.code, res.message, null), content);
                    }
                } else {
                    responseCallback.onFailure(new XesHttpException(JzhConstants.CODE_NO_DATA, "服务器返请求失败", null), content);
                }
            }


        } catch (Exception e) {
            // Parse errors land here, and so do exceptions thrown inside the callbacks. Both are
            // reported as a JSON error.
            e.printStackTrace();
            responseCallback.onFailure(new XesHttpException(JzhConstants.CODE_JSON_ERROR, "json解析错误", null), content);
        }
    }

    /**
     * 获取MD5字符串
     */
    public String getMd5Str(List<String> list) {
        // The default includes the token, the app version and the city code from user info.
        return getMd5Str(list, true, true);
    }

    /**
     * 获取MD5字符串
     */
    public String getMd5Str(List<String> list, boolean isHasToken, boolean isHasVersion) {
        return getMd5Str(list,isHasToken,isHasVersion, XESUserInfo.getInstance().cityCode);
    }

    /**
     * 获取MD5字符串
     */
    public String getMd5Str(List<String> list, boolean isHasToken, boolean isHasVersion,String cityCode) {
        // Example: with keys ["b", "", "a"], token "t", no version and an empty city code, the
        // list becomes [a, b, t]. The string "abt" plus the suffix is then hashed.
        StringBuilder sbStr = new StringBuilder();
        List<String> mList = new ArrayList<>();
        if (list != null) {
            for (String key : list) {
                if (!StringUtil.isNullOrEmpty(key)) {
                    mList.add(key);
                }
            }
        }
        // Each extra value is added only when it is missing, so a key equal to the token is not
        // counted twice.
        if (isHasToken && !mList.contains(XESUserInfo.getInstance().token)) {
            mList.add(XESUserInfo.getInstance().token);
        }

        if (isHasVersion && !mList.contains(JzhConstants.APP_VERSION_NAME)) {
            mList.add(JzhConstants.APP_VERSION_NAME);
        }

        if (!StringUtil.isNullOrEmpty(cityCode) && !mList.contains(cityCode)) {
            mList.add(cityCode);
        }

        // Sorting means the caller's key order does not change the hash.
        Collections.sort(mList);
        for (String str : mList) {
            sbStr.append(str);
        }

        sbStr.append("YOUR_APP_SECRET");
        return MD5.getMD5Str(sbStr.toString());
    }

}
