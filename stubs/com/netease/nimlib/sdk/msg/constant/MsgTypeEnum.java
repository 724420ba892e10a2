/*
 * Stand-in for the NetEase NIM SDK's MsgTypeEnum: the kind of a message; custom messages carry an
 * app-defined MsgAttachment, notification messages a NotificationAttachment.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    /**
     * The SDK also has undef, avchat and robot; this stub does not.
     */
    text, image, audio, video, location, file, tip, notification, custom
}
