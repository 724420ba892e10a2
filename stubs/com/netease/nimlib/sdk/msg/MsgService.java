/*
 * Stand-in for the NetEase NIM SDK's MsgService: sending and querying messages of the in-process
 * IM (implemented by com.netease.nimlib.sdk.LocalIM). Messages are kept per session in memory;
 * the recent-contacts list and history queries are answered from that store.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {

    /**
     * Sends a message built by MessageBuilder and stores it in its session. resend is true when
     * a message that failed before is sent again (it is not stored twice).
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Makes the file of a message's FileAttachment available locally (getPath). */
    InvocationFuture<Void> downloadAttachment(IMMessage message, boolean thumb);

    /**
     * History of the anchor's session: at most limit messages older than the anchor (a stored
     * message, or an empty message from MessageBuilder.createEmptyMessage marking a point in time;
     * time 0 means "from the newest"), oldest first when asc is true.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit,
                                                         boolean asc);

    /** Stores a message whose status was changed with IMMessage.setStatus and tells the observers. */
    void updateIMMessageStatus(IMMessage message);

    /** Stored messages with the given uuids, in the order asked; unknown uuids are skipped. */
    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** All sessions with at least one message, latest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** Marks every message of the session as seen: its unread count becomes 0. */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /** Stores a changed local extension of a recent contact and tells the observers. */
    void updateRecent(RecentContact recent);
}
