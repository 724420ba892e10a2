/*
 * Paging state is the shared list plus nextPage. A pull-down always requests page 1, a pull-up
 * requests nextPage, and nextPage moves on only after a page that has rows. After each result the
 * list mode changes: BOTH while pages keep returning rows, and PULL_FROM_START once a page comes
 * back empty. That stops pull-up until a page 1 with rows turns it back on. The adapter reads the
 * list directly, so every change to the list is followed by notifyDataSetChanged.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elbevio.jazhanghui.teacher.dto.ConfirmMsgBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetConfirmMsgListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 必达通知: the must-reach notices this teacher sent, paged (pull down reloads the first page, pull
 * up loads the next). A tap opens the notice's detail (ConfirmMsgItemClickListener); the list's
 * first row is the pull-to-refresh header.
 */
public class ConfirmMsgActivity extends BaseActionBarActivity implements PullToRefreshBase.OnRefreshListener2<ListView> {

	/** The rows shown; ConfirmMsgItemClickListener reads the tapped one from here. */
	final List<ConfirmMsgBean> confirmMsgBeens = new ArrayList<ConfirmMsgBean>();

	private PullToRefreshListView listView;
	private TextView emptyTv;
	private ConfirmMsgAdapter adapter;
	/** Next page to request; pages start at 1. */
	private int nextPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_msg);
		setTitle("必达通知");
		setBackText("");
		listView = (PullToRefreshListView) findViewById(R.id.lv_confirm_msg);
		emptyTv = (TextView) findViewById(R.id.tv_empty);
		adapter = new ConfirmMsgAdapter();
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new ConfirmMsgItemClickListener(this));
		// This starts the first load through the refresh listener rather than by calling getList
		// directly.
		listView.setRefreshing();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// This always requests page 1, so a successful pull-down with rows drops the pages loaded
		// after it.
		getList(1);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		getList(nextPage);
	}

	/** Page 1 replaces the list, later pages are appended. */
	private void getList(final int page) {
		// onRefreshComplete runs on every path, including this offline one, so the refresh
		// indicator always stops.
		if (!CommonUtils.isNetWorkAvaiable(this)) {
			listView.onRefreshComplete();
			DialogUtils.showNetErrorToast(this);
			showEmptyIfNeeded();
			return;
		}
		// The page number is sent as a string.
		new GetConfirmMsgListTask(this, "" + page, new TaskCallback<List<ConfirmMsgBean>, Object>() {
			@Override
			public void onSuccess(List<ConfirmMsgBean> content) {
				listView.onRefreshComplete();
				if (content != null && content.size() > 0) {
					// The list is cleared only once rows arrive, so the old list stays on screen
					// until a refresh brings data. For example, with pages 1 to 3 loaded and
					// nextPage 4, a pull-down whose page 1 has rows replaces the list and sets
					// nextPage to 2.
					if (page <= 1) {
						confirmMsgBeens.clear();
					}
					confirmMsgBeens.addAll(content);
					nextPage = page + 1;
					listView.setMode(PullToRefreshBase.Mode.BOTH);
				} else {
					// An empty page turns pull-up off. On page 1 the list is emptied; on a later
					// page the loaded rows stay and a toast says there is no more.
					listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					if (page <= 1) {
						confirmMsgBeens.clear();
					} else {
						Toast.makeText(ConfirmMsgActivity.this, "没有更多", Toast.LENGTH_SHORT).show();
					}
				}
				adapter.notifyDataSetChanged();
				showEmptyIfNeeded();
			}

			@Override
			public void onFailure(Throwable error, String failture) {
				listView.onRefreshComplete();
				DialogUtils.showFailureToast(ConfirmMsgActivity.this, error);
				showEmptyIfNeeded();
			}
		}).executeTask();
	}

	/**
	 * The empty text follows the list, not the last result, so it stays hidden after a failed
	 * refresh while old rows remain.
	 */
	private void showEmptyIfNeeded() {
		emptyTv.setVisibility(confirmMsgBeens.isEmpty() ? View.VISIBLE : View.GONE);
	}

	private class ConfirmMsgAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return confirmMsgBeens.size();
		}

		@Override
		public ConfirmMsgBean getItem(int position) {
			return confirmMsgBeens.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the row id.
			return position;
		}

		/**
		 * A recycled row is reused as it is, and each text field is set again, so no text from an
		 * earlier row remains.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.confirm_msg_item, parent, false);
			}
			ConfirmMsgBean bean = getItem(position);
			((TextView) convertView.findViewById(R.id.tv_confirm_msg_time)).setText(bean.sendMsgDate);
			((TextView) convertView.findViewById(R.id.tv_confirm_msg_content)).setText(bean.msgContent);
			((TextView) convertView.findViewById(R.id.tv_confirm_msg_class_num)).setText("发送至" + bean.classCount + "个班级");
			((TextView) convertView.findViewById(R.id.tv_confirm_msg_no_num)).setText(bean.noCertainCount + "人未确认");
			return convertView;
		}
	}
}
