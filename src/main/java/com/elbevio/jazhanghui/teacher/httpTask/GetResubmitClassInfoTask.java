/*
 * Fetches the class info list from appteacher/xubaoClass for one id, sending that id and the
 * teacher id by GET and reading Response<ArrayList<ResubmitClassInfoBean>>. The teacher id is
 * copied from XESUserInfo in the constructor, so it reflects the user at construction time.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.ResubmitClassInfoBean;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 获取续报信息
 */
public class GetResubmitClassInfoTask extends BaseFiveTask<ArrayList<ResubmitClassInfoBean>, Object> {
    /**
     * Sent under the plain key "id" as given, with no check made here.
     */
    private String id;
    private String teacherId;

    public GetResubmitClassInfoTask(final Context mContext, String id,
                                    final TaskCallback<ArrayList<ResubmitClassInfoBean>, Object> responseCallback) {
        super(mContext, responseCallback);
        this.id = id;
        teacherId = XESUserInfo.getInstance().userId;
    }

    @Override
    protected String getAPIMd5() {
        // Null goes to the base task in place of a JzhConfig value.
        return null;
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<ArrayList<ResubmitClassInfoBean>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params = put(params, "id", id);
        params = put(params, "teacherId", teacherId);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "appteacher/xubaoClass";
    }

}
