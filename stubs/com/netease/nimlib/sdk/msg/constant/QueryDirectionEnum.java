/*
 * Stand-in for the NetEase NIM SDK's QueryDirectionEnum: in which direction from an anchor message
 * MsgService.queryMessageListEx reads the history. The app only pages back to older messages.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum QueryDirectionEnum {
    /**
     * The SDK also has QUERY_NEW, for newer messages; this stub does not.
     */
    QUERY_OLD
}
