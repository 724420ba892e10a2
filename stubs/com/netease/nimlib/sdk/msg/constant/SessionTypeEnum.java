/*
 * Stand-in for the NetEase NIM SDK's SessionTypeEnum: the kind of session of a message or recent
 * contact, one-to-one (P2P) or team (group).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /**
     * The SDK also has System and ChatRoom sessions; this stub does not.
     */
    P2P, Team
}
