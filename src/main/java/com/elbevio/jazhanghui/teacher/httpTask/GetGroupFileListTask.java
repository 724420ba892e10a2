/*
 * Fetches one page of a group's files as a list of GroupFileListBean. Unlike
 * GetFileInfoByGroupTask, the timestamp is supplied by the caller, so its format is the caller's
 * choice. It is posted as a parameter and hashed together with the group id and page number.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.GroupFileListBean;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 *
 * 获取公有专属列表信息
 */
public class GetGroupFileListTask extends BaseFiveTask<List<GroupFileListBean>, Object> {

    private String pageNo;
    private String timestamp;
    private String groupId;

    /**
     * The constructor order is timestamp, groupId, pageNo, but the digest and the parameters both
     * use groupId, pageNo, timestamp. All are Strings, so the positions are easy to mix up.
     */
    public GetGroupFileListTask(Context context, String timestamp, String groupId, String pageNo,
                                TaskCallback<List<GroupFileListBean>, Object> taskCallback) {
        super(context, taskCallback);
        this.groupId = groupId;
        this.pageNo = pageNo;
        this.timestamp = timestamp;
    }

    @Override
    protected String getUrl() {
        return "groupFile/achieveGroupFileList/v5.2.0";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<List<GroupFileListBean>>>() {
        }.getType();
    }

    @Override
    protected String getAPIMd5() {
        // The three entries go in the same order as the posted parameters, and all of them must be
        // the exact strings that execute sends.
        List<String> arr = new ArrayList<String>();
        arr.add(groupId);
        arr.add(pageNo);
        arr.add(timestamp);
        return getMd5Str(arr, false, false);
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("groupId", groupId);
        params.put("pageNo", pageNo);
        params.put("timestamp", timestamp);
        post(params, null);
    }


}
