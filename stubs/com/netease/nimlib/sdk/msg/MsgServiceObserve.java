/*
 * Stand-in for the NetEase NIM SDK's MsgServiceObserve: observers of the in-process IM
 * (implemented by com.netease.nimlib.sdk.LocalIM). register == true adds the observer, false
 * removes it. Events are delivered on the main thread.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {

    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    /** Messages received from other accounts. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Recent contacts whose latest message, unread count or extension changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** A message whose send status or attachment status changed. */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);
}
