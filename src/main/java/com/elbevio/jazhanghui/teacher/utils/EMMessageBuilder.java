/*
 * Builds an outgoing text message to one recipient, with the sender set to the application's
 * current user name and the time set to the moment of creation.
 */
package com.elbevio.jazhanghui.teacher.utils;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;

/**
 * 创建本地保存用的环信消息
 */
public class EMMessageBuilder {

    /**
     * 当前用户发给to的文本消息, 时间为现在
     */
    public static EMMessage createSentTextMsg(String to, String content) {
        EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.TXT);
        msg.addBody(new TextMessageBody(content));
        msg.setTo(to);
        msg.setFrom(JzhApplication.INSTANCE.getUserName());
        msg.setMsgTime(System.currentTimeMillis());
        return msg;
    }
}
