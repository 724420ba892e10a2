/*
 * The group list from the intent drives both the 发送到 label and the request, and a missing extra
 * becomes an empty list that send() refuses. send() checks the text, the group list, a send in
 * progress and the network, in that order, before it changes any state. It then stamps the same
 * new id on each group bean, collects the group ids, and sends one request for all the groups.
 * isSending blocks a second tap while the request is in flight and is cleared on both outcomes.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.dto.ChatGroupBean;
import com.elbevio.jazhanghui.teacher.httpTask.SendCofirmMsgTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 发送必达通知: writes a must-reach notice for the groups in extra "groupInfo" (List of
 * ChatGroupBean) and registers it with the server. One notice id is made here for all the groups;
 * on success the screen returns RESULT_OK with "sendContent" (the text), "sendmessageid" (that id)
 * and "groupid" (ArrayList of the group ids), from which the chat sends the notice messages.
 */
public class ConfirmMsgEditActivity extends BaseActionBarActivity implements View.OnClickListener {

	private EditText contentEt;
	private CheckBox smsCb;
	private TextView sendTv;
	private List<ChatGroupBean> groups;
	private boolean isSending;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_msg_edit);
		setTitle("必达通知");
		setBackText("");
		// This is an unchecked cast: the extra is expected to hold a serialized List of
		// ChatGroupBean.
		groups = (List<ChatGroupBean>) getIntent().getSerializableExtra("groupInfo");
		if (groups == null) {
			groups = new ArrayList<ChatGroupBean>();
		}
		contentEt = (EditText) findViewById(R.id.et_confirm_msg_content);
		smsCb = (CheckBox) findViewById(R.id.cb_confirm_msg_sms);
		TextView groupsTv = (TextView) findViewById(R.id.tv_confirm_msg_groups);
		StringBuilder names = new StringBuilder();
		// Names are joined with 、, and a null class name leaves an empty slot; for example A,
		// null, B gives A、、B.
		for (ChatGroupBean group : groups) {
			if (names.length() > 0) {
				names.append("、");
			}
			names.append(group.className == null ? "" : group.className);
		}
		groupsTv.setText("发送到：" + names);

		// The send button is inflated with no parent and placed in the action bar.
		sendTv = (TextView) getLayoutInflater().inflate(R.layout.action_bar_action_item, null);
		sendTv.setText("发送");
		sendTv.setOnClickListener(this);
		addRightAction(sendTv);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v == sendTv) {
			send();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void send() {
		// Text of only whitespace counts as empty, and the trimmed text is both what is sent and
		// what is returned.
		final String content = contentEt.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			DialogUtils.showToast(this, "请输入通知内容");
			return;
		}
		if (groups.isEmpty()) {
			DialogUtils.showToast(this, "没有可发送的班级群");
			return;
		}
		// This check comes after the input checks, so their toasts still show while a send is in
		// progress.
		if (isSending) {
			return;
		}
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			return;
		}
		// This is a random UUID with its dashes removed, leaving 32 hex characters. The same id
		// goes on every group and back in the result.
		final String messageId = UUID.randomUUID().toString().replace("-", "");
		final ArrayList<String> groupIds = new ArrayList<String>();
		for (ChatGroupBean group : groups) {
			// The id is set on the beans themselves, which are the same objects passed to the
			// request below.
			group.netEasyMsgId = messageId;
			groupIds.add(group.chatGroupId);
		}
		isSending = true;
		showWaitting();
		// The group count and the SMS choice are sent as strings: "1" when the box is checked,
		// otherwise "0".
		new SendCofirmMsgTask(this, content, groups, "" + groups.size(), smsCb.isChecked() ? "1" : "0",
				new TaskCallback<Object, Object>() {
					@Override
					public void onSuccess(Object result) {
						isSending = false;
						dismissWaitting();
						Intent data = new Intent();
						data.putExtra("sendContent", content);
						data.putExtra("sendmessageid", messageId);
						// groupid holds an ArrayList<String> of the chat group ids, in the same
						// order as the groups.
						data.putExtra("groupid", groupIds);
						setResult(RESULT_OK, data);
						finish();
					}

					@Override
					public void onFailure(Throwable error, String failture) {
						// A failure leaves the text and the stamped ids in place. A retry makes a
						// new id and writes it over the old one.
						isSending = false;
						dismissWaitting();
						DialogUtils.showFailureToast(ConfirmMsgEditActivity.this, error);
					}
				}).executeTask();
	}
}
