/*
 * Both tab fragments are added to the same container in one transaction. showTab then shows one
 * and hides the other, so switching tabs never recreates them and each keeps its list. The detail
 * request runs once from onCreate. Its result fills the notice text, the time and the tab counts,
 * and gives each fragment its own receiver list. Every click is wrapped in the trace engine's
 * enter and exit calls, around both branches.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.dto.ConfirmMsgDetailBean;
import com.elbevio.jazhanghui.teacher.fragment.StudentConfirmAListFragment;
import com.elbevio.jazhanghui.teacher.httpTask.GetConfirmMsgDetailTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

/**
 * 必达通知详情: one must-reach notice (extra "netEasymsgId") with its receivers in two tabs, the
 * ones who confirmed and the ones who did not. Each tab is a StudentConfirmAListFragment.
 */
public class ConfirmMsgDetailActivity extends BaseActionBarActivity implements View.OnClickListener {

	private TextView contentTv;
	private TextView timeTv;
	private TextView confirmTab;
	private TextView noConfirmTab;
	private StudentConfirmAListFragment confirmFragment;
	private StudentConfirmAListFragment noConfirmFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_msg_detail);
		setTitle("通知详情");
		setBackText("");
		contentTv = (TextView) findViewById(R.id.tv_confirm_msg_detail_content);
		timeTv = (TextView) findViewById(R.id.tv_confirm_msg_detail_time);
		confirmTab = (TextView) findViewById(R.id.tv_confirm_tab);
		noConfirmTab = (TextView) findViewById(R.id.tv_no_confirm_tab);
		confirmTab.setOnClickListener(this);
		noConfirmTab.setOnClickListener(this);

		// The type is set before the fragments are added, as the fragment needs.
		confirmFragment = new StudentConfirmAListFragment();
		confirmFragment.setType(StudentConfirmAListFragment.CONFIRM);
		noConfirmFragment = new StudentConfirmAListFragment();
		noConfirmFragment.setType(StudentConfirmAListFragment.NOCONFIRM);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fl_confirm_student_list, confirmFragment)
				.add(R.id.fl_confirm_student_list, noConfirmFragment)
				.commit();
		// The receivers who still have to confirm are shown first.
		showTab(false);

		// A missing extra is passed on as null.
		loadDetail(getIntent().getStringExtra("netEasymsgId"));
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v.getId() == R.id.tv_confirm_tab) {
			showTab(true);
		} else if (v.getId() == R.id.tv_no_confirm_tab) {
			showTab(false);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Each call commits its own transaction. Both fragments stay added and only their visibility
	 * changes.
	 */
	private void showTab(boolean confirmed) {
		int selected = getResources().getColor(R.color.theme_color);
		int normal = 0xFF666666;
		confirmTab.setTextColor(confirmed ? selected : normal);
		noConfirmTab.setTextColor(confirmed ? normal : selected);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (confirmed) {
			ft.show(confirmFragment).hide(noConfirmFragment);
		} else {
			ft.show(noConfirmFragment).hide(confirmFragment);
		}
		ft.commit();
	}

	private void loadDetail(String netEasyMsgId) {
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			return;
		}
		showWaitting();
		new GetConfirmMsgDetailTask(this, netEasyMsgId, new TaskCallback<ConfirmMsgDetailBean, Object>() {
			@Override
			public void onSuccess(ConfirmMsgDetailBean content) {
				dismissWaitting();
				// A null body is handled like a failure: a toast shows and the text and counts
				// stay unfilled.
				if (content == null) {
					DialogUtils.showCommonErrorToast(ConfirmMsgDetailActivity.this);
					return;
				}
				contentTv.setText(content.msgContent);
				timeTv.setText(content.sendMsgDate);
				// Counts arrive as strings, and countOf turns a missing one into "0"; for example
				// a null confirmCount shows 已确认(0).
				confirmTab.setText("已确认(" + countOf(content.confirmCount) + ")");
				noConfirmTab.setText("未确认(" + countOf(content.noConfirmCount) + ")");
				// Each fragment gets only its own list, through the setter that matches its type.
				confirmFragment.setConfirmData(content.confirmReceiverList);
				noConfirmFragment.setNoConfirmData(content.noConfirmReceiverList);
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				dismissWaitting();
				DialogUtils.showFailureToast(ConfirmMsgDetailActivity.this, error);
			}
		}).executeTask();
	}

	/**
	 * Only null is replaced; any other value is shown unchanged.
	 */
	private static String countOf(String count) {
		return count == null ? "0" : count;
	}
}
