/*
 * Deletes cloud files or folders. execute serializes the FileBean list to a JSON array string and
 * posts it with the teacher id to fileInfo/deleteFolderOrFile/v5.2.0. The reply data is parsed as
 * DeleteCloundFileBean.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.DeleteCloundFileBean;
import com.elbevio.jazhanghui.teacher.dto.FileBean;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 删除云端文件或文件夹, 参数: teacherId, sourceList
 */
public class DeleteCloundFileTask extends BaseFiveTask<DeleteCloundFileBean, Object> {

    private String teacherId;
    private List<FileBean> sourceList;

    public DeleteCloundFileTask(
            Context ctx, String teacherId, List<FileBean> sourceList, TaskCallback<DeleteCloundFileBean, Object> taskCallback) {
        super(ctx, taskCallback);
        this.teacherId = teacherId;
        this.sourceList = sourceList;
    }

    @Override
    protected String getAPIMd5() {
        List<String> list = new ArrayList<String>();
        // Only the teacher id is signed; the file list is not part of the signature.
        list.add(teacherId);
        return getMd5Str(list, true, false);
    }

    @Override
    public void execute() {
        String json = listToJSon();
        RequestParams param = new RequestParams();
        param.put("teacherId", teacherId);
        param.put("sourceList", json);
        this.post(param, null);
    }

    @Override
    protected String getUrl() {

        return "fileInfo/deleteFolderOrFile/v5.2.0";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<DeleteCloundFileBean>>() {
        }.getType();
    }

    /**
     * Two FileBeans become a two-element JSON array using Gson's default field names; a null or
     * empty list gives "" rather than "[]", so sourceList is still posted, with an empty value.
     */
    private String listToJSon() {
        String json = "";
        if (sourceList != null && sourceList.size() > 0) {
            Gson gson = new Gson();
            json = gson.toJson(sourceList);
        }
        return json;
    }
}
