package com.elbevio.jazhanghui.teacher.async;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that passes every message to a listener held weakly, so a pending message does not keep
 * the listener (and what it references) alive.
 */
public class MyHandler extends Handler {

    /**
     * Receives the messages of a MyHandler; returns whether the message was handled.
     */
    public interface HandlerListener {
        boolean handleMessage(Message msg);
    }

    private final WeakReference<HandlerListener> listenerRef;

    /**
     * Binds to the current thread's looper.
     */
    public MyHandler(HandlerListener listener) {
        super();
        listenerRef = new WeakReference<HandlerListener>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the listener has been collected, messages are dropped without notice.
        HandlerListener listener = listenerRef.get();
        if (listener != null) {
            // The listener's return value is not used.
            listener.handleMessage(msg);
        }
    }
}
