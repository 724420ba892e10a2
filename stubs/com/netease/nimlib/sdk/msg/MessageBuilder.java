/*
 * Stand-in for the NetEase NIM SDK's MessageBuilder: creates outgoing messages for a session.
 * Sender, time and status are filled in by MsgService.sendMessage (or, for tests, by
 * NIMClient.deliver).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.LocalMessage;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    /** An image message for a local file; displayName is the name shown for the file. */
    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               String displayName) {
        // A plain FileAttachment with no width or height, unlike the SDK, which builds an
        // ImageAttachment.
        FileAttachment attachment = new FileAttachment(file.getAbsolutePath(), null, displayName);
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.image, null, attachment);
    }

    /** A message that is never sent: it only marks a point in time of a session, as a history-query anchor. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        LocalMessage anchor = new LocalMessage(sessionId, sessionType, MsgTypeEnum.text, null, null);
        anchor.setTime(time);
        return anchor;
    }

    /** A message carrying an app-defined attachment. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType,
                                                MsgAttachment attachment) {
        return new LocalMessage(sessionId, sessionType, MsgTypeEnum.custom, null, attachment);
    }
}
