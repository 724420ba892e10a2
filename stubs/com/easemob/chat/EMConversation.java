// Stand-in for the Easemob 2.x chat SDK's EMConversation: the in-memory message list of the chat with
// one user or group, obtained from EMChatManager.getConversation.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String username;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String username) {
        this.username = username;
    }

    /** Appends the message unless a message with the same id is already in this conversation. */
    public synchronized void addMessage(EMMessage message) {
        for (EMMessage existing : messages) {
            if (existing.getMsgId().equals(message.getMsgId())) {
                return;
            }
        }
        messages.add(message);
    }

    /** A copy of this conversation's messages, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized int getMsgCount() {
        return messages.size();
    }

    @Override
    public String toString() {
        return "EMConversation{" + username + ", " + getMsgCount() + " messages}";
    }
}
