/*
 * Posts a confirmed-arrival message to the path returned by getUrl. The constructor stores the
 * message text, the target chat groups, a class count and a text-status flag. execute adds the
 * signed-in user's id, name and avatar, read from XESUserInfo at send time, turns the group list
 * into JSON and posts the form. The reply is expected as a Response wrapping an untyped Object.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.ChatGroupBean;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 确认发送到货动态
 *
 */
public class SendCofirmMsgTask extends BaseTask<Object, Object> {
    private String userId;
    private String userName;
    private String userAvatar;
    private String msgContent;
    private List<ChatGroupBean> chatGroupListStr;
    private String classCount;
    private String isTextStatus;

    /**
     * The sender's identity is not captured here. execute reads it from XESUserInfo, so if the
     * user changes between construction and execute, the new user is sent.
     */
    public SendCofirmMsgTask(Context cxt, String msgContent, List<ChatGroupBean> chatGroupListStr, String classCount, String isTextStatus, TaskCallback<Object, Object> responseCallback) {
        super(cxt, responseCallback);
        this.msgContent = msgContent;
        this.chatGroupListStr = chatGroupListStr;
        this.classCount = classCount;
        this.isTextStatus = isTextStatus;
    }


    @Override
    protected String getUrl() {
        return "certainReach/addCertainReachMsg";
    }

    @Override
    protected Type getDeserializeType() {
        // The anonymous TypeToken subclass keeps the generic argument Response<Object> past
        // erasure, so Gson can rebuild the wrapper type when it parses the reply.
        return new TypeToken<Response<Object>>() {
        }.getType();
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5("", false);
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        params.put("userId", XESUserInfo.getInstance().userId);
        params.put("userName", XESUserInfo.getInstance().name);

        // A null or empty avatar URL is sent as "" rather than null, so the key is always present
        // with a string value.
        params.put("userAvatar", StringUtil.isNullOrEmpty(XESUserInfo.getInstance().avatarUrl) ? "" : XESUserInfo.getInstance().avatarUrl);

        params.put("msgContent", msgContent);
        params.put("classCount", classCount);
        params.put("isTextStatus", isTextStatus);
        // A null or empty group list is sent as "", not as an empty JSON array.
        params.put("chatGroupListStr", chatGroupListStrToJson());

        post(params, null);
    }

    /**
     * Serialises the groups with Gson. For example, a list of two ChatGroupBean objects becomes a
     * JSON array of two objects, while null or zero items return the initial "".
     */
    private String chatGroupListStrToJson() {
        String json = "";
        if (chatGroupListStr != null && chatGroupListStr.size() > 0) {
            Gson gson = new Gson();
            json = gson.toJson(chatGroupListStr);
        }
        return json;
    }
}
