/*
 * Lists the files inside one cloud-disk folder for a teacher and returns them as a list of
 * CloundDiskListBean. Both ids come from the caller and are used twice. They are posted as
 * parameters and, in the order teacher id then folder id, fed to getMd5Str for the digest.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.CloundDiskListBean;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 根据文件夹id获取文件列表
 *
 */
public class GetFilesListByFolderIdTask extends BaseFiveTask<List<CloundDiskListBean>, Object> {

    private String teacherId;
    private String folderId;

    public GetFilesListByFolderIdTask(Context context, String teacherId, String folderId, TaskCallback<List<CloundDiskListBean>, Object> taskCallback) {
        super(context, taskCallback);
        this.teacherId = teacherId;
        this.folderId = folderId;
    }

    @Override
    protected String getUrl() {
        return "fileInfo/getFolderFileList/v5.2.0";
    }

    @Override
    protected Type getDeserializeType() {
        // The list token must match the callback type List<CloundDiskListBean>.
        return new TypeToken<Response<List<CloundDiskListBean>>>() {
        }.getType();
    }

    @Override
    protected String getAPIMd5() {
        List<String> arr = new ArrayList<String>();
        // Swapping the two entries changes the list that getMd5Str receives, and with it the
        // resulting digest.
        arr.add(teacherId);
        arr.add(folderId);
        return getMd5Str(arr, true, false);
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("teacherId", teacherId);
        params.put("folderId", folderId);
        post(params, null);
    }


}
