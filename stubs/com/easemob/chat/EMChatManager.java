// Stand-in for the Easemob 2.x chat SDK's EMChatManager: a plain in-process IM. login accepts any
// non-empty user and password and marks the user connected; conversations keep their messages in
// memory until logout; sendMessage stores an outgoing message as sent; registered event listeners
// are told of each received message that is imported; connection listeners are told when a login
// completes. There is no server and no voice/video calling.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    /** Error code passed to EMCallBack.onError when the user name or password is empty. */
    public static final int ERROR_INVALID_ACCOUNT = 202;

    /** Error code passed to EMCallBack.onError when a message is sent while nobody is logged in. */
    public static final int ERROR_NOT_LOGGED_IN = 201;

    /** Int message attribute; a non-zero value marks the message as not to be notified. */
    public static final String ATTR_SILENT = "em_silent";

    private static final String INCOMING_CALL_ACTION = "com.easemob.chat.INCOMING_CALL";

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<EMEventListener>();
    private volatile String currentUser;

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logs in at once (the user is connected when this returns); the callback and the connection
     * listeners are told afterwards on the main thread, as an asynchronous SDK call would.
     */
    public void login(final String username, final String password, final EMCallBack callback) {
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onError(ERROR_INVALID_ACCOUNT, "username or password is empty");
                    }
                }
            });
            return;
        }
        synchronized (this) {
            if (currentUser != null && !currentUser.equals(username)) {
                // Conversations live only in memory here, so a different user starts with none;
                // the SDK keeps each user's conversations in its local database.
                conversations.clear();
            }
            currentUser = username;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
            }
        });
    }

    /** Disconnects and drops the logged-out user's conversations. */
    public synchronized void logout() {
        currentUser = null;
        conversations.clear();
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    String currentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void registerEventListener(EMEventListener listener) {
        if (listener != null && !eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    /** The conversation with the given user or group, created empty on first use. */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /**
     * Sends an outgoing message: there is no server, so it is stored in its conversation and
     * marked SUCCESS at once (FAIL when nobody is logged in); the callback is told afterwards on
     * the main thread.
     */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        final boolean connected = isConnected();
        if (connected) {
            getConversation(message.conversationKey()).addMessage(message);
            message.status = EMMessage.Status.SUCCESS;
        } else {
            message.status = EMMessage.Status.FAIL;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (connected) {
                    callback.onSuccess();
                } else {
                    callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    /**
     * Stores the message in its conversation. A message received from someone else is delivered as
     * EventNewMessage to the registered event listeners, on the calling thread.
     */
    public void importMessage(EMMessage message, boolean unread) {
        message.unread = unread;
        // an imported message is stored as it is, never sent
        message.status = EMMessage.Status.SUCCESS;
        getConversation(message.conversationKey()).addMessage(message);
        if (!message.isSent()) {
            EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
            for (EMEventListener listener : eventListeners) {
                listener.onEvent(event);
            }
        }
    }

    /** True when the message carries the int attribute {@link #ATTR_SILENT} with a non-zero value. */
    public boolean isSlientMessage(EMMessage message) {
        Object silent = message.attribute(ATTR_SILENT);
        return silent instanceof Integer && ((Integer) silent).intValue() != 0;
    }

    /** Broadcast action for incoming calls; this stand-in has no calls, so it is never sent. */
    public String getIncomingCallBroadcastAction() {
        return INCOMING_CALL_ACTION;
    }

    /** Ends the current call; this stand-in never has one, so there is nothing to end. */
    public void endCall() {
    }

    private static void postToMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
