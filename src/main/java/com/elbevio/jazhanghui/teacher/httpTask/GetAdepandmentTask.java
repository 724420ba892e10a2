/*
 * Fetches one notice's details by id for the signed-in teacher by posting to
 * massFile/getNoticeInfo/v5.3.0. The callback receives a Response wrapping an AdepandmentBean. The
 * hash list is rebuilt on every getAPIMd5 call from the current user id followed by the stored id,
 * mirroring the two posted fields.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.AdepandmentBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetAdepandmentTask extends BaseFiveTask<AdepandmentBean,Object> {

    private String id;

    public GetAdepandmentTask(Context context,String id,TaskCallback<AdepandmentBean, Object> callback) {
        super(context, callback);
        this.id = id;
    }

    @Override
    protected String getAPIMd5() {
        List<String> list = new ArrayList<String>();
        list.add(XESUserInfo.getInstance().userId);
        list.add(id);
        // The boolean and empty-string arguments select a getMd5Str overload in the base class,
        // and the list order (user id, then id) must stay as is.
        return getMd5Str(list, true, false, "");
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("teacherId", XESUserInfo.getInstance().userId);
        requestParams.put("id", id);
        post(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "massFile/getNoticeInfo/v5.3.0";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<AdepandmentBean>>() {}.getType();
    }
}
