/*
 * Stand-in for the NetEase NIM SDK's SDKOptions: settings handed to NIMClient.init. The in-process
 * IM uses statusBarNotificationConfig and messageNotifierCustomization for status-bar
 * notifications of received messages, and preloadAttach to resolve attachments on arrival.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;

public class SDKOptions {
    /** Null means the app shows no status-bar notifications for received messages. */
    public StatusBarNotificationConfig statusBarNotificationConfig;
    /** Directory for images, files and logs kept by the SDK. */
    public String sdkStorageRootPath;
    /** Whether attachments of received messages are fetched as soon as they arrive. */
    public boolean preloadAttach;
    public MessageNotifierCustomization messageNotifierCustomization;
    /** Whether read receipts are used for sessions. */
    public boolean sessionReadAck;
}
