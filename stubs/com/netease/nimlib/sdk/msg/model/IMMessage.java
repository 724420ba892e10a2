/*
 * Stand-in for the NetEase NIM SDK's IMMessage: one message of a session, as kept by the
 * in-process IM (implemented by com.netease.nimlib.sdk.LocalMessage).
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface IMMessage {
    String getUuid();

    /** The other account for P2P sessions, the team id for team sessions. */
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    /** Text of a text or tip message. */
    String getContent();

    MsgAttachment getAttachment();

    String getFromAccount();

    MsgDirectionEnum getDirect();

    MsgStatusEnum getStatus();

    /** Changes the local status (e.g. a played voice clip becomes read); see MsgService.updateIMMessageStatus. */
    void setStatus(MsgStatusEnum status);

    AttachStatusEnum getAttachStatus();

    /** Milliseconds since the epoch. */
    long getTime();

    /** For a sent P2P message: whether the receiver has read it. */
    boolean isRemoteRead();

    /** Extension fields set by the sender; may be null. */
    Map<String, Object> getRemoteExtension();
}
