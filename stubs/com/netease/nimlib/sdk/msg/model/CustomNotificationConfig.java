/*
 * Stand-in for the NetEase NIM SDK's CustomNotificationConfig: push and unread-count options of a
 * custom notification.
 */
package com.netease.nimlib.sdk.msg.model;

public class CustomNotificationConfig {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
