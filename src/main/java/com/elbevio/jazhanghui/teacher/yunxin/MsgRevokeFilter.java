/*
 * A callback that decides, message by message, whether a revoked IM message is dropped.
 */
package com.elbevio.jazhanghui.teacher.yunxin;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgRevokeFilter {
    // 返回true，则丢弃消息；返回false则保留消息
    boolean shouldIgnore(IMMessage message);
}
