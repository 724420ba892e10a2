/*
 * Lists a group's shared files page by page and deletes the ticked ones. A pull-down calls
 * getList(1) and a pull-up calls getList(nextPage). Each result goes through setListData, which
 * refills groupFiles in place because GroupFileAdapter holds that same list object and the
 * selectedFiles set. Edit mode is switched only through setEditState. Deleting runs confirmDelete,
 * then deleteSelectedFiles, then onDeleted. The empty view is re-evaluated after every load, every
 * failure and every deletion.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.adapter.GroupFileAdapter;
import com.elbevio.jazhanghui.teacher.dto.DeleteGroupFileBean;
import com.elbevio.jazhanghui.teacher.dto.FileBean;
import com.elbevio.jazhanghui.teacher.dto.GroupFileListBean;
import com.elbevio.jazhanghui.teacher.httpTask.DeleteGroupFileTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetGroupFileListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 群文件: the shared files of one group (extra "groupId"), paged. A tap opens the file's detail;
 * in edit mode files are ticked (GroupFileAdapter, at most 10) and deleted together.
 */
public class GroupFileListActivity extends BaseActionBarActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * Values passed to adapter.setEditState; isEdit keeps the same state as a boolean.
	 */
	private static final int EDIT_NO = 0;
	private static final int EDIT_YES = 1;

	private String groupId;

	private PullToRefreshListView listView;
	private View editLayout;
	private TextView deleteTv;
	private View emptyLayout;
	private TextView editActionTv;

	private GroupFileAdapter adapter;
	/** The adapter keeps this list object, so it is only cleared and refilled. */
	private final List<GroupFileListBean> groupFiles = new ArrayList<GroupFileListBean>();
	/**
	 * Shared with the adapter, whose rows add and remove beans here. Every edit-mode switch and
	 * every list replacement clears it, so a selection never outlives the rows it was made on.
	 */
	private final HashSet<GroupFileListBean> selectedFiles = new HashSet<GroupFileListBean>();

	/**
	 * While true, row taps do nothing and the back button leaves edit mode instead of closing the
	 * screen.
	 */
	private boolean isEdit;
	/** Next page to request; pages start at 1. */
	private int nextPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_file_list);
		setTitle("群文件");
		setBackText("");
		groupId = getIntent().getStringExtra("groupId");

		listView = (PullToRefreshListView) findViewById(R.id.lv_group_file);
		editLayout = findViewById(R.id.ll_group_file_edit);
		deleteTv = (TextView) findViewById(R.id.tv_file_delect);
		emptyLayout = findViewById(R.id.rl_empty);

		// The adapter gets the very list and set objects this activity mutates, so both sides
		// always see the same rows and selection.
		adapter = new GroupFileAdapter(this, groupFiles, selectedFiles);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		deleteTv.setOnClickListener(this);

		// The button has no id to switch on, so onClick recognises it by reference.
		editActionTv = (TextView) getLayoutInflater().inflate(R.layout.action_bar_action_item, null);
		editActionTv.setText("编辑");
		editActionTv.setOnClickListener(this);
		addRightAction(editActionTv);

		// The first page is loaded by starting the list in the refreshing state, which goes
		// through onPullDownToRefresh.
		listView.setRefreshing();
	}

	/**
	 * Called by the row holders after a checkbox changed selectedFiles: shows the count on the
	 * delete button, which works only with something selected.
	 */
	public void handleEdit() {
		// Example: three ticked files give "删除(3)" and an enabled button; none gives "删除" and a
		// disabled one.
		int count = selectedFiles.size();
		deleteTv.setText(count > 0 ? "删除(" + count + ")" : "删除");
		deleteTv.setEnabled(count > 0);
	}

	/**
	 * The selection is cleared both on entering and on leaving edit mode, and handleEdit then
	 * resets the delete button to zero.
	 */
	private void setEditState(boolean edit) {
		isEdit = edit;
		selectedFiles.clear();
		editActionTv.setText(edit ? "取消" : "编辑");
		editLayout.setVisibility(edit ? View.VISIBLE : View.GONE);
		adapter.setEditState(edit ? EDIT_YES : EDIT_NO);
		handleEdit();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The action-bar item toggles the mode, so one tap enters edit mode and the next cancels
		// it.
		if (v == editActionTv) {
			setEditState(!isEdit);
		} else if (v.getId() == R.id.tv_file_delect) {
			confirmDelete();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// The adapter view's own adapter skips the list's header row.
		Object item = parent.getAdapter().getItem(position);
		// In edit mode rows are chosen with their checkboxes only.
		if (!isEdit && item instanceof GroupFileListBean) {
			GroupFileListBean bean = (GroupFileListBean) item;
			Intent intent = new Intent(this, FileDetailActivity.class);
			intent.putExtra("from", FileDetailActivity.FROM_GROUP_FILE);
			// The detail screen gets the group file code and the mass-file flag of the tapped row;
			// FROM_GROUP_FILE tells it where it was opened from.
			intent.putExtra("filecode", bean.groupFileCode);
			intent.putExtra("massFile", bean.isMassFile);
			startActivity(intent);
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down always starts over from page 1, and a non-empty result resets nextPage to 2.
		getList(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// nextPage only advances when a page comes back non-empty, so an empty or failed pull-up
		// asks for the same page again.
		getList(nextPage);
	}

	@Override
	protected void onBack() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back in edit mode only cancels editing.
		if (isEdit) {
			setEditState(false);
		} else {
			super.onBackPressed();
		}
	}

	/** Page 1 replaces the list, later pages are appended. */
	private void getList(final int page) {
		// Without network the spinner is stopped so the list is not left refreshing, and the rows
		// already shown stay.
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			listView.onRefreshComplete();
			DialogUtils.showNetErrorToast(this);
			showEmptyIfNeeded();
			return;
		}
		new GetGroupFileListTask(this, "" + System.currentTimeMillis(), groupId, "" + page,
				new TaskCallback<List<GroupFileListBean>, Object>() {
					@Override
					public void onSuccess(List<GroupFileListBean> content) {
						listView.onRefreshComplete();
						// Example: pages 1 and 2 are shown and nextPage is 3. Page 3 returns 10
						// files, so the list becomes the old rows plus those 10 and nextPage
						// becomes 4.
						if (content != null && content.size() > 0) {
							List<GroupFileListBean> list = new ArrayList<GroupFileListBean>();
							// Only later pages keep the current rows; page 1 replaces them.
							if (page > 1) {
								list.addAll(groupFiles);
							}
							list.addAll(content);
							nextPage = page + 1;
							setListData(list);
							// A non-empty page re-enables pulling up for the next page.
							listView.setMode(PullToRefreshBase.Mode.BOTH);
						} else {
							// An empty page switches pulling up off, and only a later non-empty
							// pull-down switches it back on.
							listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							// An empty first page clears the list and shows the empty view; an
							// empty later page keeps the rows and only shows a toast.
							if (page <= 1) {
								setListData(new ArrayList<GroupFileListBean>());
							} else {
								Toast.makeText(GroupFileListActivity.this, "没有更多", Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void onFailure(Throwable error, String failture) {
						// A failed load keeps the current rows.
						listView.onRefreshComplete();
						DialogUtils.showFailureToast(GroupFileListActivity.this, error);
						showEmptyIfNeeded();
					}
				}).executeTask();
	}

	/** Replaces the shown rows; selections and checkbox states start over. */
	private void setListData(List<GroupFileListBean> list) {
		// Copying first keeps this correct even if the argument is groupFiles itself, which
		// clear() would otherwise empty before addAll.
		List<GroupFileListBean> copy = new ArrayList<GroupFileListBean>(list);
		groupFiles.clear();
		groupFiles.addAll(copy);
		// The rows are new, so old selections are dropped; in edit mode handleEdit then sets the
		// delete button back to zero.
		selectedFiles.clear();
		adapter.updataData(groupFiles);
		if (isEdit) {
			handleEdit();
		}
		showEmptyIfNeeded();
	}

	private void showEmptyIfNeeded() {
		emptyLayout.setVisibility(groupFiles.isEmpty() ? View.VISIBLE : View.GONE);
	}

	private void confirmDelete() {
		// Nothing to delete means no dialog.
		if (selectedFiles.isEmpty()) {
			return;
		}
		DialogUtils.dialogSureCancelNoTitleDialog2(this, "确定删除选中的" + selectedFiles.size() + "个文件吗？",
				new DialogUtils.SetDoubleDataForNoTitleListener() {
					@Override
					public String setMessage() {
						return null;
					}

					@Override
					public void setCancelButton(AlertDialog dig) {
						dig.dismiss();
					}

					@Override
					public void setPositiveButton(AlertDialog dig) {
						// The dialog is dismissed before the request starts.
						dig.dismiss();
						deleteSelectedFiles();
					}
				});
	}

	private void deleteSelectedFiles() {
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			DialogUtils.showNetErrorToast(this);
			return;
		}
		// Each selected row is sent as a FileBean carrying its fileId as sourceId and its group
		// file code. The order follows the HashSet and is not fixed.
		List<FileBean> sourceList = new ArrayList<FileBean>();
		for (GroupFileListBean bean : selectedFiles) {
			FileBean fileBean = new FileBean();
			fileBean.sourceId = bean.fileId;
			fileBean.groupFileCode = bean.groupFileCode;
			sourceList.add(fileBean);
		}
		// The waiting dialog is shown only once the network check has passed, and both callbacks
		// dismiss it.
		showWaitting();
		new DeleteGroupFileTask(this, sourceList, new TaskCallback<DeleteGroupFileBean, Object>() {
			@Override
			public void onSuccess(DeleteGroupFileBean content) {
				dismissWaitting();
				onDeleted(content);
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				dismissWaitting();
				// On failure edit mode and the selection stay, so the same files can be deleted
				// again.
				DialogUtils.showFailureToast(GroupFileListActivity.this, error);
			}
		}).executeTask();
	}

	/** Drops the rows the server deleted (by group file code) and says how many it could not delete. */
	private void onDeleted(DeleteGroupFileBean result) {
		// Rows are matched by groupFileCode against successIds. Rows not found there, including
		// selected rows that failed, are kept. A null result or a null successIds keeps every row.
		List<GroupFileListBean> remaining = new ArrayList<GroupFileListBean>();
		for (GroupFileListBean bean : groupFiles) {
			boolean deleted = result != null && result.successIds != null && result.successIds.contains(bean.groupFileCode);
			if (!deleted) {
				remaining.add(bean);
			}
		}
		// The failure count comes from failIds. Example: three files selected, two codes in
		// successIds and one in failIds remove two rows and show "1个文件删除失败".
		int failCount = (result == null || result.failIds == null) ? 0 : result.failIds.size();
		// Edit mode is left before the list is rebuilt, so setListData runs with isEdit false and
		// the remaining rows show in normal mode.
		setEditState(false);
		setListData(remaining);
		if (failCount > 0) {
			DialogUtils.showToast(this, failCount + "个文件删除失败");
		} else {
			DialogUtils.showToast(this, "删除成功");
		}
	}
}
