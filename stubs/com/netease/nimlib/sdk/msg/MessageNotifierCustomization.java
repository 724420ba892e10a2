/*
 * Stand-in for the NetEase NIM SDK's MessageNotifierCustomization: lets the app word the
 * status-bar notification of a received message. nick is the sender's display name. A null
 * result means the stand-in's own default text is used.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageNotifierCustomization {
    String makeNotifyContent(String nick, IMMessage message);

    String makeTicker(String nick, IMMessage message);
}
