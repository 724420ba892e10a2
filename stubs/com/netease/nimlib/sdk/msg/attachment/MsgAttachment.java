/*
 * Stand-in for the NetEase NIM SDK's MsgAttachment: the payload of a non-text message. toJson
 * gives the form that travels to the server (send == true) or is kept locally (send == false).
 */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
