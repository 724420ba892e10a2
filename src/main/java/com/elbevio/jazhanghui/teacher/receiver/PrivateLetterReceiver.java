/*
 * Turns "receiveletter" broadcasts into Handler messages. The Serializable "news" extra of each
 * matching intent is posted to the handler as obj, with what = 201.
 */
package com.elbevio.jazhanghui.teacher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class PrivateLetterReceiver extends BroadcastReceiver {

    private Handler handler;

    public PrivateLetterReceiver(Handler handler) {
        this.handler = handler;
    }
    /**
     * With this constructor the handler stays null, so onReceive ignores every broadcast.
     */
    public PrivateLetterReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("receiveletter".equals(intent.getAction())
                && null != handler) {
            // obtainMessage takes a pooled Message already targeted at this handler.
            Message msg = handler.obtainMessage();
            msg.what = 201;
            msg.obj = intent.getSerializableExtra("news");
            handler.sendMessage(msg);
        }
    }

}
