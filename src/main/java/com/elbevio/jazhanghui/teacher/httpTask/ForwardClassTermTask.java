/*
 * Forwards files to the class circle by posting the teacher id, the name and the FileInfoBean
 * list, as a JSON string, to groupFile/recordGroupFileInfo/v5.2.0. The id and name are signed, and
 * the reply data is left untyped.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.FileInfoBean;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 转发给班级圈
 */
public class ForwardClassTermTask extends BaseFiveTask<Object, Object> {

    private String teacherId;
    private String teacherName;
    private List<FileInfoBean> fileInfos;

    public ForwardClassTermTask(Context ctx, String teacherId,
                                String teacherName, List<FileInfoBean> fileInfos, TaskCallback<Object, Object> taskCallback) {
        super(ctx, taskCallback);
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.fileInfos = fileInfos;
    }

    @Override
    protected String getAPIMd5() {
        List<String> list = new ArrayList<String>();
        list.add(teacherId);
        list.add(teacherName);
        // The file list is not signed, only the teacher id followed by the name.
        return getMd5Str(list, true, false);
    }

    @Override
    public void execute() {
        String json = fileInfosToJson();
        RequestParams param = new RequestParams();
        param.put("teacherId", teacherId);
        param.put("teacherName", teacherName);
        param.put("groupFileInfo", json);
        this.post(param, null);
    }

    private String fileInfosToJson() {
        // Starts as null, not "", so a null or empty list passes null as groupFileInfo, unlike the
        // delete tasks, which send an empty string.
        String json = null;
        if (fileInfos != null && fileInfos.size() > 0) {
            Gson gson = new Gson();
            json = gson.toJson(fileInfos);
        }
        return json;
    }

    @Override
    protected String getUrl() {
        return "groupFile/recordGroupFileInfo/v5.2.0";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<Object>>() {
        }.getType();
    }
}
