/*
 * Requests one page of the signed-in teacher's messages from
 * certainReach/queryTeacherCertainMsgList and returns a list of ConfirmMsgBean. Like the detail
 * task, it builds on BaseTask and hashes an empty string.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ConfirmMsgBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

public class GetConfirmMsgListTask extends BaseTask<List<ConfirmMsgBean>,Object> {

    /**
     * Package-private page value, sent under the form key pageNo rather than pageNum.
     */
    String pageNum;
    public GetConfirmMsgListTask(Context context,String pageNum,TaskCallback<List<ConfirmMsgBean>, Object> mCallback) {
        super(context, mCallback);
        this.pageNum=pageNum;
    }

    @Override
    protected String getAPIMd5() {
        // Because the hash input is empty, neither the teacher id nor the page number enters it.
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    protected String getUrl() {
        return "certainReach/queryTeacherCertainMsgList";
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<List<ConfirmMsgBean>>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        // The teacher id is read when execute runs, not at construction.
        requestParams.put("teacherId", XESUserInfo.getInstance().userId);
        requestParams.put("pageNo",pageNum);
        post(requestParams, null);
    }
}
