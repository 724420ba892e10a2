/*
 * Stand-in for the NetEase NIM SDK's MsgStatusEnum: state of a message. A sent message goes from
 * sending to success or fail; a received message arrives unread, and read marks it as read/played.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    /**
     * The SDK also has a draft status; this stub does not.
     */
    sending, success, fail, unread, read
}
