/*
 * Loads the teacher's class groups in three phases into one flat list. In forward mode the teacher
 * ticks groups and sends a set of files to them. onCreate decides forward mode once, from the
 * "from" extra and a non-empty fileInfos, and then puts the adapter into edit mode and shows the
 * send button. The adapter's change listener keeps the button's count in step with the ticked
 * groups. forwardFiles sends one team message per group and file through the NIM MsgService, then
 * reports the sent files to the server and closes.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.adapter.GroupClassListAdapter;
import com.elbevio.jazhanghui.teacher.dto.FileInfoBean;
import com.elbevio.jazhanghui.teacher.dto.GroupClassBean;
import com.elbevio.jazhanghui.teacher.dto.GroupClassListBean;
import com.elbevio.jazhanghui.teacher.fragment.ClassFragment;
import com.elbevio.jazhanghui.teacher.httpTask.ForwardClassTermTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetImClassGroupLisTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomFileAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级群: the teacher's class groups, in course (开课中), not started (未开课) and finished (已结课);
 * a tap opens the group chat (GroupClassListAdapter). Opened by TeachingMaterialsActivity with
 * "from" = "from_materials" and the files in "fileInfos", the groups are ticked instead (at most
 * 20) and the files are sent to each ticked group as file messages.
 */
public class GroupClassListActivity extends BaseActionBarActivity implements View.OnClickListener {

	private ListView listView;
	private TextView emptyTv;
	private TextView sendTv;
	private GroupClassListAdapter adapter;
	/**
	 * The adapter gets this list by reference, so loadGroups refills it in place and only has to
	 * notify.
	 */
	private final List<GroupClassBean> groupClasses = new ArrayList<GroupClassBean>();

	/** The files to forward, or null for the plain list. */
	private ArrayList<FileInfoBean> fileInfos;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_class_list);
		setBackText("");
		if (TeachingMaterialsActivity.FROM_MATERIALS.equals(getIntent().getStringExtra("from"))) {
			fileInfos = (ArrayList<FileInfoBean>) getIntent().getSerializableExtra(TeachingMaterialsActivity.KEY_FILE_INFOS);
		}
		// An empty file list counts as the plain list too. For example, opening from materials
		// with zero files gives the title 班级群 and a hidden send button.
		boolean forward = fileInfos != null && !fileInfos.isEmpty();
		setTitle(forward ? "选择班级群" : "班级群");

		listView = (ListView) findViewById(R.id.lv_group_class);
		emptyTv = (TextView) findViewById(R.id.tv_empty);
		sendTv = (TextView) findViewById(R.id.tv_send);
		sendTv.setOnClickListener(this);

		adapter = new GroupClassListAdapter(this, groupClasses);
		adapter.setEdit(forward);
		adapter.setIsChangeListener(new GroupClassListAdapter.isChangeListener() {
			@Override
			public void changed(boolean isChanged) {
				updateSendButton();
			}
		});
		listView.setAdapter(adapter);
		sendTv.setVisibility(forward ? View.VISIBLE : View.GONE);
		// Called once before any tick, so the button starts disabled and reads "发送".
		updateSendButton();

		loadGroups();
	}

	private void updateSendButton() {
		int count = adapter.getCheckGroups().size();
		sendTv.setEnabled(count > 0);
		// For example, 2 ticked groups give an enabled "发送(2)", and 0 gives a disabled "发送".
		sendTv.setText(count > 0 ? "发送(" + count + ")" : "发送");
	}

	private void loadGroups() {
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			// No request is made here, so the empty hint is shown at once.
			emptyTv.setVisibility(View.VISIBLE);
			return;
		}
		showWaitting();
		new GetImClassGroupLisTask(this, new TaskCallback<GroupClassListBean, Object>() {
			@Override
			public void onSuccess(GroupClassListBean content) {
				dismissWaitting();
				// The list is cleared only on success, so a failed load keeps whatever it held
				// before.
				groupClasses.clear();
				if (content != null) {
					// Each phase is tagged with its type, which the adapter shows as the section
					// header.
					addPhase(content.beginClass, ClassFragment.MODE_ON_CLASS);
					addPhase(content.notBeginClass, ClassFragment.MODE_UN_OPEN_CLASS);
					addPhase(content.endClass, ClassFragment.MODE_OFF_CLASS);
				}
				adapter.notifyDataSetChanged();
				emptyTv.setVisibility(groupClasses.isEmpty() ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				dismissWaitting();
				DialogUtils.showFailureToast(GroupClassListActivity.this, error);
				emptyTv.setVisibility(groupClasses.isEmpty() ? View.VISIBLE : View.GONE);
			}
		}).executeTask();
	}

	/**
	 * Sets each bean's type in place. A null phase list is skipped, and the calls above add the
	 * phases in the order in course, not started, finished.
	 */
	private void addPhase(List<GroupClassBean> classes, String type) {
		if (classes == null) {
			return;
		}
		for (GroupClassBean bean : classes) {
			bean.type = type;
			groupClasses.add(bean);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (v.getId() == R.id.tv_send) {
			forwardFiles();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Sends every file to every ticked group as a file message, then records the shared files
	 * with the server so that they show in the groups' file lists.
	 */
	private void forwardFiles() {
		// The ticked ids are copied into a new list before the loops run.
		List<String> groupIds = new ArrayList<String>(adapter.getCheckGroups());
		if (groupIds.isEmpty() || fileInfos == null) {
			return;
		}
		List<FileInfoBean> records = new ArrayList<FileInfoBean>();
		MsgService msgService = NIMClient.getService(MsgService.class);
		// One message is sent per group and file. For example, 3 groups and 2 files give 6
		// messages and 6 records, each record carrying its message's uuid and group id.
		for (String tid : groupIds) {
			for (FileInfoBean fi : fileInfos) {
				CustomFileAttachment attachment = new CustomFileAttachment(fi.fileUnit, fi.fileSize, fi.fileName,
						fi.fileType, fi.fileId, fi.fromTeacherId, fi.isMassFile);
				IMMessage message = MessageBuilder.createCustomMessage(tid, SessionTypeEnum.Team, attachment);
				// The false flag marks this as a first send, not a resend.
				msgService.sendMessage(message, false);
				records.add(new FileInfoBean(fi.fileId, fi.fileName, fi.fileType, fi.fileSize, message.getUuid(), tid,
						fi.fileUnit, fi.fromTeacherId, fi.isMassFile));
			}
		}
		// The waiting dialog appears only after all messages are handed to the SDK, and it covers
		// just the server record.
		showWaitting();
		// The record is made under the current teacher's userId and name.
		new ForwardClassTermTask(this, XESUserInfo.getInstance().userId, XESUserInfo.getInstance().name, records,
				new TaskCallback<Object, Object>() {
					@Override
					public void onSuccess(Object result) {
						dismissWaitting();
						DialogUtils.showToast(GroupClassListActivity.this, "发送成功");
						// The screen closes on success and on failure alike, so the teacher can't
						// resend from here after a failed record.
						finish();
					}

					@Override
					public void onFailure(Throwable error, String failture) {
						// The messages are out already; only the file lists miss them.
						dismissWaitting();
						DialogUtils.showFailureToast(GroupClassListActivity.this, error);
						finish();
					}
				}).executeTask();
	}
}
