/*
 * Shows who has read and who has not read one group message, identified by the MSGID extra from
 * the list screen. On creation it runs a GetGroupMessageReadListTask, whose success callback
 * passes the read and unread name lists to fillUserList for their sections. Each section is either
 * hidden when empty or filled with rows of four single-line names. The task is cancelled in
 * onDestroy.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.base.BaseTaskCallBack;
import com.elbevio.jazhanghui.teacher.dto.GroupMessageReadInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetGroupMessageReadListTask;

import java.util.List;

public class GroupMessageReadListActivity extends BaseActionBarActivity {
	private LinearLayout read;
	private LinearLayout unread;
	private GetGroupMessageReadListTask task;
	private String msgId;
	private LinearLayout readLayout;
	private LinearLayout unreadLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_message_read_user);
		setTitle(getString(R.string.read_user));
		addCancelAction();
		readLayout = (LinearLayout) findViewById(R.id.read_layout);
		unreadLayout = (LinearLayout) findViewById(R.id.unread_layout);
		read = (LinearLayout) findViewById(R.id.read);
		unread = (LinearLayout) findViewById(R.id.unread);
		if (getIntent() != null) {
			msgId = getIntent().getStringExtra("MSGID");
		}
		// Only success is handled here; other outcomes are left to BaseTaskCallBack. A null result
		// leaves both sections as laid out.
		task = new GetGroupMessageReadListTask(this, msgId, new BaseTaskCallBack<GroupMessageReadInfo, Object>(this) {
			@Override
			public void onSuccess(GroupMessageReadInfo content) {
				if (content != null) {
					fillUserList(content.readList, readLayout, true);
					fillUserList(content.unreadList, unreadLayout, false);
				}
			}

		});
		task.execute();
	}

	@Override
	protected void onDestroy() {
		// Cancels the request so its callback does not fill views of a destroyed activity.
		if (task != null) {
			task.cancel();
		}
		super.onDestroy();
	}

	private void addCancelAction() {
		TextView cancelBtn = (TextView) getLayoutInflater().inflate(R.layout.action_bar_action_item, null);
		cancelBtn.setText(R.string.cancel);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		addRightAction(cancelBtn);
	}

	private void fillUserList(List<String> list, LinearLayout layout, boolean isRead) {
		// A null or empty list hides the whole section (title and names), chosen by isRead rather
		// than by the layout argument.
		if (list == null || list.size() == 0) {
			if (isRead) {
				readLayout.setVisibility(View.GONE);
			} else {
				unreadLayout.setVisibility(View.GONE);
			}
			return;
		}
		if (isRead) {
			readLayout.setVisibility(View.VISIBLE);
		} else {
			unreadLayout.setVisibility(View.VISIBLE);
		}
		// Clears earlier rows so a repeated call does not duplicate names.
		layout.removeAllViews();
		int height = getResources().getDimensionPixelOffset(R.dimen.group_message_read_list_item_height);
		LinearLayout.LayoutParams layoutLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
		// Zero width with weight 1 in a row whose weightSum is 4 gives each name a quarter of the
		// row, even when the last row is short.
		LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		textViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		LinearLayout rowLayout = null;
		for (int i = 0, count = list.size(); i < count; i++) {
			String value = list.get(i);
			// four names per row
			if (i % 4 == 0) {
				rowLayout = new LinearLayout(this);
				rowLayout.setWeightSum(4f);
				layout.addView(rowLayout, layoutLayoutParams);
			}
			TextView text = new TextView(this);
			text.setGravity(Gravity.CENTER);
			text.setSingleLine(true);
			text.setEllipsize(TextUtils.TruncateAt.END);
			if (isRead) {
				text.setTextAppearance(this, R.style.group_message_read_user_name);
			} else {
				text.setTextAppearance(this, R.style.group_message_unread);
			}
			text.setText(value);
			rowLayout.addView(text, textViewLayoutParams);
		}

	}

}
