/*
 * Stand-in for the NetEase NIM SDK's RecentContact: one session of the recent-contacts list, with
 * its latest message and unread count (implemented inside com.netease.nimlib.sdk.LocalIM).
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

public interface RecentContact {
    /** The other account for P2P sessions, the team id for team sessions. */
    String getContactId();

    SessionTypeEnum getSessionType();

    // the fields below describe the latest message of the session
    String getRecentMessageId();

    String getFromAccount();

    MsgTypeEnum getMsgType();

    String getContent();

    MsgAttachment getAttachment();

    MsgStatusEnum getMsgStatus();

    long getTime();

    int getUnreadCount();

    /** Local extension fields of this entry (kept on this device only); may be null. */
    Map<String, Object> getExtension();

    /** Changes the local extension; MsgService.updateRecent stores and announces the change. */
    void setExtension(Map<String, Object> extension);
}
