/*
 * Posts a file id and the signed-in teacher's id to fetch one mass-file entry as a
 * CloundDiskListBean. The digest list holds the same two values, with the file id first. That list
 * goes to the four-argument getMd5Str overload. The teacher id is read from XESUserInfo separately
 * in getAPIMd5 and in execute.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.CloundDiskListBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取公有云、私有云文件信息
 *
 */
public class GetFileInfoByEncloundTask extends BaseFiveTask<CloundDiskListBean, Object> {

    private String timestamp;

    private String fileId;

    public GetFileInfoByEncloundTask(Context context, String fileId, TaskCallback<CloundDiskListBean, Object> taskCallback) {
        super(context, taskCallback);
        this.fileId = fileId;
        // The current time in milliseconds is turned into its decimal string, for example 12345
        // becomes "12345".
        timestamp = System.currentTimeMillis() + "";
    }

    @Override
    protected String getAPIMd5() {
        // The order is fileId then userId, matching the order of the posted parameters; the
        // trailing fourth argument selects the four-argument getMd5Str overload.
        List<String> arr = new ArrayList<String>();
        arr.add(fileId);
        arr.add(XESUserInfo.getInstance().userId);
        return getMd5Str(arr, true, false, "");
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("fileId", fileId);
        params.put("teacherId", XESUserInfo.getInstance().userId);
        post(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<CloundDiskListBean>>() {
        }.getType();
    }


    @Override
    protected String getUrl() {
        return "massFile/achieveMassFileDetail/v5.3.0";
    }

}
