/*
 * Fetches a materials list by posting the teacher id from XESUserInfo and the given id to
 * massFile/achieveMassFileList/v5.3.0; the reply data is parsed as MaterialsBean.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.MaterialsBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取群发成就的文件
 */
public class GetAchieveMassFileListTask extends BaseFiveTask<MaterialsBean, Object> {

    private String id;

    public GetAchieveMassFileListTask(Context ctx, String id, TaskCallback<MaterialsBean, Object> taskCallback) {
        super(ctx, taskCallback);
        this.id = id;
    }

    @Override
    protected String getAPIMd5() {
        List<String> list = new ArrayList<String>();
        list.add(XESUserInfo.getInstance().userId);
        list.add(id);
        // Signs the teacher id and then the id, the same values that are posted, through the
        // four-argument getMd5Str.
        return getMd5Str(list, true, false, "");
    }

    @Override
    public void execute() {
        // The teacher id is read from XESUserInfo when execute runs, matching the value getAPIMd5
        // reads.
        RequestParams params = new RequestParams();
        params.put("teacherId", XESUserInfo.getInstance().userId);
        params.put("id", id);
        this.post(params, null);
    }

    @Override
    protected String getUrl() {
        return "massFile/achieveMassFileList/v5.3.0";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<MaterialsBean>>() {
        }.getType();
    }
}
