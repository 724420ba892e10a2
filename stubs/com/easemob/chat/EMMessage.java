// Stand-in for the Easemob 2.x chat SDK's EMMessage: one chat message (sent or received) with its
// type, chat type, direction, send status, sender, receiver, time, bodies and string/int extension
// attributes, kept in memory by the in-process EMChatManager.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    public enum Type {
        TXT, IMAGE, VOICE
    }

    public enum ChatType {
        Chat, GroupChat
    }

    /** Whether this user sends the message or receives it. */
    public enum Direct {
        SEND, RECEIVE
    }

    /** Where an outgoing message stands: CREATE until sendMessage takes it. */
    public enum Status {
        CREATE, INPROGRESS, SUCCESS, FAIL
    }

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final Type type;
    /** True for a message this user sends, false for one received from someone else. */
    private final boolean sent;
    private final String msgId;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private long msgTime;
    private final List<MessageBody> bodies = new ArrayList<MessageBody>();
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    boolean unread;
    /** SEND for a message this user sends, RECEIVE for one received from someone else. */
    public final Direct direct;
    /** Outgoing messages start as CREATE, received ones as SUCCESS. */
    public Status status;

    private EMMessage(Type type, boolean sent) {
        this.type = type;
        this.sent = sent;
        this.direct = sent ? Direct.SEND : Direct.RECEIVE;
        this.status = sent ? Status.CREATE : Status.SUCCESS;
        this.msgId = System.currentTimeMillis() + "-" + SEQUENCE.incrementAndGet();
        this.msgTime = System.currentTimeMillis();
    }

    /** A message to send: its sender is the user currently logged in. */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, true);
        message.from = EMChatManager.getInstance().currentUser();
        return message;
    }

    /** A message received from someone else: its receiver is the user currently logged in. */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, false);
        message.to = EMChatManager.getInstance().currentUser();
        return message;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void addBody(MessageBody body) {
        bodies.add(body);
    }

    /** Sets the receiver (user id, or group id for a group chat). */
    public void setReceipt(String to) {
        this.to = to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The first body added, or null when there is none. */
    public MessageBody getBody() {
        return bodies.isEmpty() ? null : bodies.get(0);
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public synchronized void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public synchronized void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    /** @throws EaseMobException when the attribute is missing or is not a string */
    public synchronized String getStringAttribute(String name) throws EaseMobException {
        Object value = attributes.get(name);
        if (!(value instanceof String)) {
            throw new EaseMobException("attribute " + name + (value == null ? " not found" : " is not a string"));
        }
        return (String) value;
    }

    synchronized Object attribute(String name) {
        return attributes.get(name);
    }

    boolean isSent() {
        return sent;
    }

    String getTo() {
        return to;
    }

    /** The other party of a one-to-one chat, or the group: the key of the conversation it belongs to. */
    String conversationKey() {
        return sent || chatType == ChatType.GroupChat ? to : from;
    }

    @Override
    public String toString() {
        return "EMMessage{" + msgId + " " + type + " " + chatType + " from=" + from + " to=" + to
                + " time=" + msgTime + " bodies=" + bodies + " attrs=" + attributes + "}";
    }
}
