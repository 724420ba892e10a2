/*
 * Fetches a cloud-disk file reached through a group link code, as a POST returning a
 * CloundDiskListBean. The constructor stamps the task with the current time in milliseconds as a
 * decimal string. That one value is sent as the "timestamp" parameter and is also combined with
 * the group code in the digest. Because the stamp is fixed per instance, the digest and the
 * parameter agree no matter when each is computed.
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

/***
 *
 * 根据所属组链接code获取云盘文件
 */
public class GetFileInfoByGroupTask extends BaseFiveTask<CloundDiskListBean, Object> {

    private String timestamp;

    private String groupFileCode;

    private String massFile;

    public GetFileInfoByGroupTask(Context context, String groupFileCode, String massFile,
                                  TaskCallback<CloundDiskListBean, Object> taskCallback) {
        super(context, taskCallback);
        this.groupFileCode = groupFileCode;
        this.massFile = massFile;
        // For example, a clock reading of 12345 ms becomes "12345". Running execute again on the
        // same instance resends this original stamp rather than a fresh one.
        timestamp = System.currentTimeMillis() + "";
    }

    @Override
    protected String getAPIMd5() {
        List<String> arr = new ArrayList<String>();
        arr.add(groupFileCode);
        // The stamp must be the same string that execute posts, which is why it is a field and not
        // a fresh clock read.
        arr.add(timestamp);
        return getMd5Str(arr, false, false);
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("groupFileCode", groupFileCode);
        params.put("timestamp", timestamp);
        // isMassFile is sent exactly as the caller gave it and is not part of the digest.
        params.put("isMassFile", massFile);
        post(params, null);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<CloundDiskListBean>>() {
        }.getType();
    }


    @Override
    protected String getUrl() {
        return "groupFile/achieveGroupFileDetail/v5.2.0";
    }

}
