/*
 * Loads one page of group messages sent by a given user. execute sends userId as sendId and page
 * as pageNo by GET to message/queryGroupMessageBySendId. The reply is parsed as a Response
 * wrapping GroupMessageList.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.GroupMessageList;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;

public class GetGroupMessageListTask extends BaseTask<GroupMessageList, Object> {
    private String userId;
    private int page;

    public GetGroupMessageListTask(Context context, String userId, int page, TaskCallback<GroupMessageList, Object> responseCallback) {
        super(context, responseCallback);
        this.userId = userId;
        this.page = page;
    }

    @Override
    protected String getAPIMd5() {
        // JzhConfig.getAPIMd5 is keyed on the same id that execute sends as sendId.
        return JzhConfig.getAPIMd5(userId,false);
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<GroupMessageList>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        //string，班主任id
        params=put(params, "sendId", userId);
        // page is an int passed to the BaseTask put helper; the constructor does no range check,
        // so whatever the caller gives is sent.
        params=put(params, "pageNo", page);
        get(params, null);
    }

    @Override
    protected String getUrl() {
        return "message/queryGroupMessageBySendId";
    }

}
