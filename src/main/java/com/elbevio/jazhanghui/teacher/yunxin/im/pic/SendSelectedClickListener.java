/*
 * Click handler that sends the selected image through the activity, passing the
 * isSendOriginalImage flag that SendOriginalToggleListener toggles.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.pic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SendSelectedClickListener implements View.OnClickListener {

    final PreviewImageFromLocalActivity activity;

    SendSelectedClickListener(PreviewImageFromLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the body so the instrumentation agent records this
        // click.
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // Sends the original or the reduced image, as the toggle says.
        activity.sendSelectedImage(activity.isSendOriginalImage);
        NBSEventTraceEngine.onClickEventExit();
    }

}
