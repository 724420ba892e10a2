/*
 * Opens the detail screen for a tapped confirmation-message row. The click position is shifted
 * past the header row, the matching entry is read from the activity's confirmMsgBeens list, and
 * its netEasyMsgId is passed on as an intent extra.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmMsgItemClickListener implements AdapterView.OnItemClickListener {

	final ConfirmMsgActivity activity;

	ConfirmMsgItemClickListener(ConfirmMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// the first row is a header, shift to the data index
		if (position > 0) {
			// Position 1 becomes index 0. Position 0 is left unchanged, so tapping the header also
			// opens the first entry.
			position--;
		}
		Intent intent = new Intent(activity, ConfirmMsgDetailActivity.class);
		intent.putExtra("netEasymsgId",
				activity.confirmMsgBeens.get(position).netEasyMsgId);
		activity.startActivity(intent);
		// The exit call pairs with the enter call at the start of the handler, so each click is
		// traced as one event.
		NBSEventTraceEngine.onItemClickExit();
	}

}
