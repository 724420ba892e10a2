package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.netease.nimlib.sdk.NIMClient;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.utils.SPHelper;

/**
 * 设置 (opened from the "me" tab). Holds the one setting the app reads back: new-message
 * notification on/off, kept per user under SPHelper.SP_KEY_IS_MSG_NOTIFICATION (read again by
 * JzhApplication at start, default on) and applied at once through NIMClient.toggleNotification.
 */
@NBSInstrumented
public class SettingActivity extends BaseActionBarActivity implements View.OnClickListener {

    private CheckBox msgNotificationCb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        setBackText("");

        msgNotificationCb = (CheckBox) findViewById(R.id.msgNotificationCb);
        // Same default as JzhApplication: notifications are on until the user turns them off.
        msgNotificationCb.setChecked(SPHelper.getBoolean(getApplicationContext(),
                SPHelper.SP_KEY_IS_MSG_NOTIFICATION, true));
        findViewById(R.id.msgNotificationRl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Enter and exit bracket the whole handler for tracing. Keep exit reached on every path,
        // so add no early return between them.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.msgNotificationRl) {
            // The row flips the box itself, then the value is stored before it is applied to the
            // SDK. This keeps the stored setting, the box and the notification state in step.
            boolean on = !msgNotificationCb.isChecked();
            msgNotificationCb.setChecked(on);
            SPHelper.put(getApplicationContext(), SPHelper.SP_KEY_IS_MSG_NOTIFICATION, on);
            NIMClient.toggleNotification(on);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
