/*
 * Pages through a teacher's cloud-disk file list by posting teacherId and pageNo to
 * fileInfo/getFileList/v5.2.0, returning a list of CloundDiskListBean. Unlike most tasks here, the
 * teacher id is a constructor argument rather than a XESUserInfo lookup, so the caller chooses
 * whose files are requested.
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

public class GetCloundDiskListTask extends BaseFiveTask<List<CloundDiskListBean>,Object> {

    private String teacherId;
    private String pageNo;

    public GetCloundDiskListTask(Context context, String teacherId, String pageNo, TaskCallback<List<CloundDiskListBean>, Object> mCallback) {
        super(context, mCallback);
        this.teacherId=teacherId;
        // pageNo is kept as a String and sent unchanged.
        this.pageNo = pageNo;
    }

    @Override
    protected String getUrl() {
        return "fileInfo/getFileList/v5.2.0";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<List<CloundDiskListBean>>>(){}.getType();
    }

    @Override
    protected String getAPIMd5() {
        List<String> list = new ArrayList<String>();
        list.add(teacherId);
        list.add(pageNo);
        // Uses the three-argument getMd5Str overload over teacherId then pageNo, the same two
        // values, in the same order, that execute posts.
        return getMd5Str(list, true, false);

    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("teacherId", teacherId);
        requestParams.put("pageNo", pageNo);
        post(requestParams, null);
    }
}
