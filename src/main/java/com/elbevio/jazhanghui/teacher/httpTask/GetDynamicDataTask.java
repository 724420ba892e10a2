/*
 * Loads one page of the teacher home feed as a DynamicBean. Page number, maxId and teacher id come
 * from the caller. Teacher type is read from the static field on JzhApplication rather than from
 * the user singleton. execute builds the query through the inherited put helper and issues a GET,
 * while getAPIMd5 returns null instead of a digest.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class GetDynamicDataTask extends BaseFiveTask<DynamicBean, Object>{
    /**
     * Kept as a String and sent unchanged, so paging arithmetic is left to the caller.
     */
    private String pageNum;

    private String maxId;

    private String teacherId;

    public GetDynamicDataTask(Context context, String pageNum, String maxId, String teacherId,
                              TaskCallback<DynamicBean, Object> listener) {
        super(context, listener);
        this.pageNum = pageNum;
        this.maxId = maxId;
        this.teacherId = teacherId;
    }

    @Override
    protected String getAPIMd5() {

        return null;
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<DynamicBean>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // Each put result is assigned back to params, so the object handed to get is whatever the
        // last put call returned.
        params = put(params, "teacherId", teacherId);
        params = put(params, "teacherType", JzhApplication.teacherType);
        params = put(params, "pageNum", pageNum);
        params = put(params, "maxId", maxId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "appteacher/home";
    }

}
