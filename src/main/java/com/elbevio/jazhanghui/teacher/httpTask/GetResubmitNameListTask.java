/*
 * Fetches the student name list from appteacher/xubaoClassStudent for one class, sending the class
 * id and teacher id as a GET and reading Response<ArrayList<ResubmitNameListBean>>. The teacher id
 * is fixed at construction, the class id is supplied by the caller.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.ResubmitNameListBean;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取续报名单
 */
public class GetResubmitNameListTask extends BaseFiveTask<ArrayList<ResubmitNameListBean>, Object> {
    /**
     * As a field initializer this runs before the constructor stores classId, fixing the teacher
     * id when the task is created.
     */
    private String teacherId = XESUserInfo.getInstance().userId;
    private String classId;

    public GetResubmitNameListTask(final Context mContext, String classId,
                                   final TaskCallback<ArrayList<ResubmitNameListBean>, Object> responseCallback) {
        super(mContext, responseCallback);
        this.classId = classId;
    }

    @Override
    protected String getAPIMd5() {
        // Null is returned, so no JzhConfig value reaches the base task.
        return null;
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<ArrayList<ResubmitNameListBean>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // Class id goes first, then teacher id; both pass through the put helper, whose result
        // replaces params each time.
        params = put(params, "classId", classId);
        params = put(params, "teacherId", teacherId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "appteacher/xubaoClassStudent";
    }

}
