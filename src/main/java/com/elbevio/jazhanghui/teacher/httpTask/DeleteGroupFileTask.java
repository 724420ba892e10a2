/*
 * Deletes files inside a group by posting a creation-time timestamp and the FileBean list, as a
 * JSON string, to groupFile/deleteGroupFile/v5.2.0. Only the timestamp is signed, and the reply
 * data is parsed as DeleteGroupFileBean.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.DeleteGroupFileBean;
import com.elbevio.jazhanghui.teacher.dto.FileBean;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 老师端组内文件删除
 * <p/>
 * 参数: 时间戳, 组文件列表的json串
 */
public class DeleteGroupFileTask extends BaseFiveTask<DeleteGroupFileBean, Object> {

    private String timestamp;
    private List<FileBean> sourceList;

    public DeleteGroupFileTask(Context ctx, List<FileBean> sourceList,
                               TaskCallback<DeleteGroupFileBean, Object> taskCallback) {
        super(ctx, taskCallback);
        // Captured once here, so the signed timestamp and the posted one are the same string;
        // computing it separately in each method could make them differ. Executing this task later
        // still sends the construction time.
        this.timestamp = "" + System.currentTimeMillis();
        this.sourceList = sourceList;
    }

    @Override
    protected String getAPIMd5() {
        List<String> list = new ArrayList<String>();
        list.add(timestamp);
        // Unlike the tasks keyed on a teacher id, the signature covers only the timestamp.
        return getMd5Str(list, false, false);
    }

    @Override
    public void execute() {
        String json = listToJSon();
        RequestParams param = new RequestParams();
        param.put("timestamp", timestamp);
        // The list goes under groupFileCodes; a null or empty list sends the empty string produced
        // by listToJSon.
        param.put("groupFileCodes", json);
        this.post(param, null);
    }

    @Override
    protected String getUrl() {
        return "groupFile/deleteGroupFile/v5.2.0";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<DeleteGroupFileBean>>() {
        }.getType();
    }

    private String listToJSon() {
        String json = "";
        if (sourceList != null && sourceList.size() > 0) {
            Gson gson = new Gson();
            json = gson.toJson(sourceList);
        }
        return json;
    }
}
