/*
 * Click handler that flips the activity's isSendOriginalImage flag and refreshes the original-size
 * tip with the new value. The flag lives on the activity, so SendSelectedClickListener reads
 * whatever this toggle last set.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.pic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SendOriginalToggleListener implements View.OnClickListener {

    final PreviewImageFromLocalActivity activity;

    SendOriginalToggleListener(PreviewImageFromLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls wrap the handler body so the instrumentation agent can trace
        // the click.
        NBSEventTraceEngine.onClickEventEnter(v,this);
        activity.isSendOriginalImage = !activity.isSendOriginalImage;
        activity.updateOriImageSizeTip(activity.isSendOriginalImage);
        NBSEventTraceEngine.onClickEventExit();
    }
}
