/*
 * Shows one group's data in a list header above its member list, and lets the teacher rename the
 * group and switch the mute for all members. onCreate builds the header and then starts two
 * independent requests: the group info fills the header and the mute switch, and the member list
 * fills the adapter. The mute CheckBox sends a request only for changes the user makes. restoreGag
 * sets the switch while isSettingGag is raised, so loading the state or rolling back a refused
 * change sends nothing.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.adapter.TeamMemberListAdapter;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.ClassContactBase;
import com.elbevio.jazhanghui.teacher.dto.ClassContactInfo;
import com.elbevio.jazhanghui.teacher.dto.GroupInfoBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetGroupInfoTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetTeamMemberListTask;
import com.elbevio.jazhanghui.teacher.httpTask.SetGagStateTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.httpTask.UpdateGroupNameTask;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群资料: the class group of the team chat (extra "groupId"): its data, a rename, the mute switch
 * for all members, the way to the group's shared files, and the members (teachers first, then
 * students by initial).
 */
public class GroupDetailActivity extends BaseActionBarActivity implements View.OnClickListener {

	/** Values of the group's no-talk state, as read (groupNoTalk) and as sent (mute). */
	private static final String MUTE_ON = "1";
	private static final String MUTE_OFF = "0";

	/**
	 * Used for every request here and passed on to the group file list.
	 */
	private String groupId;

	private ImageView avatarIv;
	private TextView titleTv;
	private TextView timeTv;
	private TextView nameTv;
	private TextView classTv;
	private TextView fileNameTv;
	private CheckBox gagCb;
	private TextView memberNumTv;

	private final List<ClassContactBase> members = new ArrayList<ClassContactBase>();
	private TeamMemberListAdapter memberAdapter;

	/** Set while the switch is changed from code, so that no request is sent for it. */
	private boolean isSettingGag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_detail);
		setTitle("群资料");
		setBackText("");
		groupId = getIntent().getStringExtra("groupId");

		ListView memberLv = (ListView) findViewById(R.id.teamMemberLv);
		// Inflated with the ListView as parent but not attached, so its layout params come from
		// the list.
		View header = getLayoutInflater().inflate(R.layout.group_detail_header, memberLv, false);
		avatarIv = (ImageView) header.findViewById(R.id.iv_group_avatar);
		titleTv = (TextView) header.findViewById(R.id.tv_group_title);
		timeTv = (TextView) header.findViewById(R.id.tv_group_time);
		nameTv = (TextView) header.findViewById(R.id.tv_group_name);
		classTv = (TextView) header.findViewById(R.id.tv_group_name_class_value);
		fileNameTv = (TextView) header.findViewById(R.id.tv_group_file_name);
		gagCb = (CheckBox) header.findViewById(R.id.cb_group_gag);
		memberNumTv = (TextView) header.findViewById(R.id.tv_group_num);
		header.findViewById(R.id.rl_group_name).setOnClickListener(this);
		header.findViewById(R.id.rl_group_file).setOnClickListener(this);
		// The listener is registered before the info loads, so any change from code must go
		// through restoreGag.
		gagCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!isSettingGag) {
					setGagState(isChecked);
				}
			}
		});
		// Passing false makes the header unselectable, so taps on it are not list item clicks. It
		// is added before setAdapter, which older platform versions require.
		memberLv.addHeaderView(header, null, false);
		memberAdapter = new TeamMemberListAdapter(this, members);
		memberLv.setAdapter(memberAdapter);

		// loadMembers shows no waiting dialog, so only the info request raises and dismisses it.
		loadGroupInfo();
		loadMembers();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v.getId() == R.id.rl_group_name) {
			showRenameDialog();
		} else if (v.getId() == R.id.rl_group_file) {
			Intent intent = new Intent(this, GroupFileListActivity.class);
			intent.putExtra("groupId", groupId);
			startActivity(intent);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void loadGroupInfo() {
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			return;
		}
		showWaitting();
		new GetGroupInfoTask(this, groupId, new TaskCallback<GroupInfoBean, Object>() {
			@Override
			public void onSuccess(GroupInfoBean content) {
				dismissWaitting();
				if (content != null) {
					showGroupInfo(content);
				}
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				dismissWaitting();
				DialogUtils.showFailureToast(GroupDetailActivity.this, error);
			}
		}).executeTask();
	}

	private void showGroupInfo(GroupInfoBean info) {
		ImageWorkFactory.getFetcher().loadImage(info.groupPhoto, avatarIv, R.drawable.group_data_default_avatar, null, false);
		titleTv.setText(info.groupName);
		timeTv.setText(info.groupCourseTime);
		nameTv.setText(info.groupName);
		classTv.setText(info.className);
		// An empty or missing file name shows "暂无文件".
		fileNameTv.setText(StringUtil.isNullOrEmpty(info.groupFileName) ? "暂无文件" : info.groupFileName);
		// A missing count leaves the member number text as the layout has it.
		if (!StringUtil.isNullOrEmpty(info.groupMemberCount)) {
			memberNumTv.setText("群成员（" + info.groupMemberCount + "人）");
		}
		// Any value but "1", null included, shows the switch off.
		restoreGag(MUTE_ON.equals(info.groupNoTalk));
	}

	private void loadMembers() {
		new GetTeamMemberListTask(this, groupId, new TaskCallback<ClassContactInfo, Object>() {
			@Override
			public void onSuccess(ClassContactInfo content) {
				// Teachers are added before students, and each group keeps the server's order.
				members.clear();
				if (content != null) {
					if (content.contactTeacherList != null) {
						members.addAll(content.contactTeacherList);
					}
					if (content.contactStudentList != null) {
						members.addAll(content.contactStudentList);
					}
				}
				memberAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				DialogUtils.showFailureToast(GroupDetailActivity.this, error);
			}
		}).executeTask();
	}

	private void showRenameDialog() {
		final EditText nameEt = new EditText(this);
		nameEt.setSingleLine(true);
		// Prefilled with the current name, with the cursor at the end.
		nameEt.setText(nameTv.getText());
		nameEt.setSelection(nameEt.getText().length());
		new AlertDialog.Builder(this)
				.setTitle("修改群名称")
				.setView(nameEt)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String name = nameEt.getText().toString().trim();
						// The name is trimmed first, so "  " counts as empty and gets a toast. An
						// unchanged name sends no request.
						if (TextUtils.isEmpty(name)) {
							DialogUtils.showToast(GroupDetailActivity.this, "群名称不能为空");
						} else if (!name.equals(nameTv.getText().toString())) {
							updateGroupName(name);
						}
					}
				})
				.show();
	}

	private void updateGroupName(final String name) {
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			return;
		}
		showWaitting();
		new UpdateGroupNameTask(this, groupId, name, new TaskCallback<Object, Object>() {
			@Override
			public void onSuccess(Object result) {
				dismissWaitting();
				// The name row and the header title change only after the server accepts the new
				// name.
				nameTv.setText(name);
				titleTv.setText(name);
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				dismissWaitting();
				DialogUtils.showFailureToast(GroupDetailActivity.this, error);
			}
		}).executeTask();
	}

	/** A refused change puts the switch back. */
	private void setGagState(final boolean mute) {
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			// Puts the switch back to its previous state, which is the opposite of the requested
			// one.
			restoreGag(!mute);
			return;
		}
		showWaitting();
		new SetGagStateTask(this, groupId, mute ? MUTE_ON : MUTE_OFF, new TaskCallback<Object, Object>() {
			@Override
			public void onSuccess(Object result) {
				dismissWaitting();
				// On success the switch already shows the state the user tapped, so nothing is
				// reset.
				DialogUtils.showToast(GroupDetailActivity.this, mute ? "已开启全员禁言" : "已关闭全员禁言");
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				dismissWaitting();
				DialogUtils.showFailureToast(GroupDetailActivity.this, error);
				restoreGag(!mute);
			}
		}).executeTask();
	}

	private void restoreGag(boolean checked) {
		// CheckBox.setChecked calls the change listener synchronously when the state changes.
		// Without the flag, a rollback would send a request for the old state, and a refused one
		// would roll back again.
		isSettingGag = true;
		gagCb.setChecked(checked);
		isSettingGag = false;
	}
}
