/*
 * Stand-in for the NetEase NIM SDK's AttachStatusEnum: transfer state of a message's file
 * attachment.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
