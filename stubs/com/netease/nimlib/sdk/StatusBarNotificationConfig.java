/*
 * Stand-in for the NetEase NIM SDK's StatusBarNotificationConfig: how the in-process IM shows a
 * received message in the status bar.
 */
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    /** Activity opened when the notification is tapped. */
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    /** True: the title is the app name; false: the title is the sender's name. */
    public boolean titleOnlyShowAppName;
    /** Uri string of the notification sound; null for the default. */
    public String notificationSound;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
}
