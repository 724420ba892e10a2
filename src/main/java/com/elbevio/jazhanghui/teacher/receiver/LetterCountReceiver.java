/*
 * Relays the "user_id" string extra of each received intent to the OnMsgCountChangeListener given
 * at construction.
 */
package com.elbevio.jazhanghui.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LetterCountReceiver extends BroadcastReceiver {

    private final OnMsgCountChangeListener listener;

    public LetterCountReceiver(OnMsgCountChangeListener listener) {
        this.listener = listener;
    }

    public interface OnMsgCountChangeListener {
        void onMsgCountChange(String userId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Starts empty, so a null intent gives the listener "". A present intent without the extra
        // gives null, because getStringExtra returns null then.
        String user_id = "";
        if (intent != null) {
            user_id = intent.getStringExtra("user_id");
        }
        // With a null listener the receiver does nothing.
        if (listener != null) {
            listener.onMsgCountChange(user_id);
        }
    }

}
