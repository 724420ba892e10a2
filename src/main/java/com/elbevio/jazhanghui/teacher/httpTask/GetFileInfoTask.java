/*
 * Posts a teacher id and a file id, both supplied by the caller, to fetch one file's details as a
 * CloundDiskListBean. The digest covers the same two values, file id first and teacher id second.
 * Because the teacher id comes from the caller, it is not read from XESUserInfo the way it is in
 * several other tasks.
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

public class GetFileInfoTask extends BaseFiveTask<CloundDiskListBean, Object> {

    private String fileId;
    private String teacherId;
    private String num;


    /**
     * The constructor takes teacherId before fileId, the reverse of the digest order, so both
     * Strings must be passed in the right positions.
     */
    public GetFileInfoTask(Context context, String teacherId, String fileId, TaskCallback<CloundDiskListBean, Object> taskCallback) {
        super(context, taskCallback);
        this.fileId = fileId;
        this.teacherId = teacherId;
    }

    @Override
    protected String getUrl() {
        return "fileInfo/getFileDetail/v5.2.0";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<CloundDiskListBean>>() {
        }.getType();
    }

    @Override
    protected String getAPIMd5() {
        List<String> arr = new ArrayList<String>();
        arr.add(fileId);
        arr.add(teacherId);
        // The two false flags differ from the true/false pair used by GetFilesListByFolderIdTask,
        // so the two tasks call getMd5Str differently.
        return getMd5Str(arr, false, false);
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("fileId", fileId);
        params.put("teacherId", teacherId);
        post(params, null);
    }


}
