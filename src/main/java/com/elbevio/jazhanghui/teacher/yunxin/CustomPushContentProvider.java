package com.elbevio.jazhanghui.teacher.yunxin;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

// 设置自定义推送文案以及选项，
// 请开发者在各端（Android、IOS、PC、Web）消息发送时保持一致，以免出现通知不一致的情况
public interface CustomPushContentProvider {

    /**
     * 消息推送文案
     * @param message IMMessage 消息
     * @return 推送文本
     */
    String getPushContent(IMMessage message);

    /**
     * 消息推送净荷
     * @param message IMMessage 消息
     * @return Map<String, Object> 净荷
     */
    Map<String, Object> getPushPayload(IMMessage message);
}
