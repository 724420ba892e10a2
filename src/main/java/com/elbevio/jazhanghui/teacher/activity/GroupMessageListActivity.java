/*
 * Shows the teacher's sent group messages as a paged list, with a fixed header row at position 0
 * and a footer that shows loading, reload or finished state. Scrolling near the end of the list
 * calls requestData, which runs a GetGroupMessageListTask for currentPage. Its callback appends
 * the page to the shared list, advances currentPage and refreshes MessageAdapter. The isLoading
 * flag and currentPage are shared between onScroll, the footer's reload click, the header click
 * and the task callbacks, so only one request is in flight at a time. Rows open the detail or
 * read-list screens.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.GroupMessageItem;
import com.elbevio.jazhanghui.teacher.dto.GroupMessageList;
import com.elbevio.jazhanghui.teacher.httpTask.GetGroupMessageListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.DateUtils;
import com.elbevio.jazhanghui.teacher.utils.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupMessageListActivity extends BaseActionBarActivity implements AbsListView.OnScrollListener {
	private ListView listview;
	private View mListFooterView;
	private LinearLayout footerLoading;
	private LinearLayout footerReload;
	private TextView reload;
	private TextView finishStatus;
	private MessageAdapter mAdapter;
	/**
	 * Backing list of the adapter; index 0 is always a blank GroupMessageItem that getView renders
	 * as the header, so real messages start at index 1.
	 */
	private List<GroupMessageItem> list = new ArrayList<GroupMessageItem>();
	private GetGroupMessageListTask task;
	/**
	 * Next page to request, starting at 1; it is incremented only after a page arrives with at
	 * least one message.
	 */
	private int currentPage = 1;
	/**
	 * Total page count reported by the server; it stays 0 until the first non-empty page arrives,
	 * and 0 disables the end-of-list guard in onScroll.
	 */
	private int allPageCount;
	// 是否正在加载
	private boolean isLoading = false;
	private TextView empty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.group_message_list);
		// Seeds the header placeholder so position 0 exists before any data loads.
		GroupMessageItem item = new GroupMessageItem();
		list.add(item);

		listview = (ListView) findViewById(android.R.id.list);
		empty = (TextView) findViewById(R.id.empty);

		initFooterView();
		if (mAdapter == null) {
			mAdapter = new MessageAdapter(this, list);
		}
		// The footer is added before setAdapter; a ListView with its header placeholder and this
		// footer reports two items, which onScroll treats as a cue to load.
		listview.addFooterView(mListFooterView);
		listview.setAdapter(mAdapter);
		// No request is made here; loading starts from onScroll once the list reports its items.
		listview.setOnScrollListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		showHomeBack();
		setBackText("");
		setTitle(getString(R.string.title_group_message));
		mAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Resets paging state and drops loaded messages along with the activity.
		currentPage = 1;
		list.clear();

		super.onDestroy();
	}

	private void initFooterView() {
		mListFooterView = getLayoutInflater().inflate(R.layout.paging_list_footer, null);
		footerLoading = (LinearLayout) mListFooterView.findViewById(R.id.footer_loading);
		footerReload = (LinearLayout) mListFooterView.findViewById(R.id.footer_reload);
		reload = (TextView) mListFooterView.findViewById(R.id.reload);
		finishStatus = (TextView) mListFooterView.findViewById(R.id.finish_status);

		// Retries the page that failed: currentPage was not advanced on failure, so the same page
		// is requested again.
		footerReload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestData(currentPage);
				footerLoading.setVisibility(View.VISIBLE);
				footerReload.setVisibility(View.GONE);
			}
		});

		// The footer stays hidden until the first page loads successfully.
		mListFooterView.setVisibility(View.GONE);
		mListFooterView.setOnClickListener(null);
	}

	/**
	 * Requests currentPage, not the page argument. The isLoading flag drops calls made while a
	 * request is running; repeated onScroll events would otherwise start duplicate tasks.
	 */
	private void requestData(int page) {
		if (!isLoading) {
			isLoading = true;
			// Captures the page this request was made for, so the callbacks can tell whether
			// paging was reset meanwhile, for example by the header click.
			final int requestedPage = currentPage;
			task = new GetGroupMessageListTask(this,
					XESUserInfo.getInstance().userId, currentPage,
					new TaskCallback<GroupMessageList, Object>() {

						@Override
						public void onSuccess(GroupMessageList content) {
							// A response for a page that is no longer current is ignored, so a
							// late reply cannot append old data after the list was reset.
							if (requestedPage != GroupMessageListActivity.this.currentPage) {
								return;
							}
							GroupMessageListActivity.this.isLoading = false;
							if (content != null && content.mssList.size() > 0) {
								ArrayList<GroupMessageItem> msglist = content.mssList;
								GroupMessageListActivity.this.allPageCount = content.totalPageCount;
								// Page 1 rebuilds the list with a fresh header placeholder first,
								// replacing any earlier contents. Later pages are appended.
								if (GroupMessageListActivity.this.currentPage == 1) {
									GroupMessageListActivity.this.list.clear();
									GroupMessageListActivity.this.list.add(new GroupMessageItem());
									GroupMessageListActivity.this.list.addAll(msglist);

								} else {
									GroupMessageListActivity.this.list.addAll(msglist);
								}
								empty.setVisibility(View.GONE);
								// Shows the finished state on the last page. For example, with
								// totalPageCount 3, loading page 3 matches currentPage ==
								// allPageCount.
								if (listview != null && mListFooterView != null && (GroupMessageListActivity.this.allPageCount == 0 || GroupMessageListActivity.this.currentPage == GroupMessageListActivity.this.allPageCount) && listview.getFooterViewsCount() > 0) {
									mListFooterView.setVisibility(View.VISIBLE);
									finishStatus.setVisibility(View.VISIBLE);
									footerLoading.setVisibility(View.GONE);
									footerReload.setVisibility(View.GONE);
								} else {
									mListFooterView.setVisibility(View.VISIBLE);
								}
								// Advancing after the footer check means that, after page 3 of 3,
								// currentPage becomes 4 and onScroll stops requesting.
								GroupMessageListActivity.this.currentPage++;
								mAdapter.notifyDataSetChanged();
							} else {
								// An empty result on page 1 shows the empty view. On a later page
								// it offers reload instead, and currentPage keeps the same value
								// so the retry asks for that page again.
								if (GroupMessageListActivity.this.currentPage == 1) {
									empty.setVisibility(View.VISIBLE);
								} else {
									empty.setVisibility(View.GONE);
									footerLoading.setVisibility(View.GONE);
									footerReload.setVisibility(View.VISIBLE);
									finishStatus.setVisibility(View.GONE);
								}
							}
						}

						@Override
						public void onPaserError(String content) {
							super.onPaserError(content);
							if (requestedPage != GroupMessageListActivity.this.currentPage) {
								return;
							}
							GroupMessageListActivity.this.isLoading = false;
							// Like an empty result: page 1 hides the footer and shows the empty
							// view, and later pages switch the footer to reload.
							if (GroupMessageListActivity.this.currentPage == 1) {
								mListFooterView.setVisibility(View.GONE);
								empty.setVisibility(View.VISIBLE);
							} else {
								footerLoading.setVisibility(View.GONE);
								footerReload.setVisibility(View.VISIBLE);
								finishStatus.setVisibility(View.GONE);
							}
						}

						@Override
						public void onFailure(String failture) {
							if (requestedPage != GroupMessageListActivity.this.currentPage) {
								return;
							}
							GroupMessageListActivity.this.isLoading = false;
							if (GroupMessageListActivity.this.currentPage == 1) {
								mListFooterView.setVisibility(View.GONE);
								empty.setVisibility(View.VISIBLE);
							} else {
								footerLoading.setVisibility(View.GONE);
								footerReload.setVisibility(View.VISIBLE);
							}
						}
					});
			task.execute();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Stops loading once every page is in. With allPageCount 3 and currentPage 4 this returns;
		// while allPageCount is still 0 it never returns.
		if (allPageCount != 0 && currentPage > allPageCount) {
			return;
		}
		// Loads when the last item is visible, or when the list holds only the header and footer
		// (one or two items).
		if (firstVisibleItem + visibleItemCount == totalItemCount || totalItemCount == 1 || totalItemCount == 2) {
			requestData(currentPage);
		}
	}

	/**
	 * Maps list positions to four row types: the header at position 0, text messages,
	 * picture/template messages, and attachment or audio messages. Unknown types fall back to the
	 * attachment row.
	 */
	private class MessageAdapter extends ArrayAdapter<GroupMessageItem> {
		int TYPE_HEADER = 0;
		int TYPE_TXT = 1;
		int TYPE_IMAGE_TXT = 2;
		int TYPE_ATTACHMENT = 3;

		public MessageAdapter(Context context, List<GroupMessageItem> objects) {
			super(context, 0, objects);
		}

		public int getViewTypeCount() {
			return 4;
		}

		/**
		 * These types must match the layouts getView inflates, because the ListView only passes a
		 * recycled convertView back for a position of the same type.
		 */
		public int getItemViewType(int position) {
			GroupMessageItem msg = getItem(position);
			if (position == 0) {
				return TYPE_HEADER;
			} else if ("txt".equals(msg.messageType)) {
				return TYPE_TXT;
			} else if ("picture".equals(msg.messageType) || "template".equals(msg.messageType)) {
				return TYPE_IMAGE_TXT;
			} else if ("attachment".equals(msg.messageType) || "audio".equals(msg.messageType)) {
				return TYPE_ATTACHMENT;
			}
			return TYPE_ATTACHMENT;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			final GroupMessageItem message = getItem(position);
			// The header is inflated fresh on each call and has no ViewHolder, so a recycled view
			// is never reused here.
			if (position == 0) {
				convertView = getLayoutInflater().inflate(R.layout.group_message_list_header, null);

				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(GroupMessageListActivity.this, GroupMessageEditActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("OPENFROM", 0);
						intent.putExtras(bundle);
						startActivity(intent);
						// After opening the editor, this clears everything but the header
						// placeholder. The list then shrinks to two items, so the next onScroll
						// requests page 1 again with isLoading cleared.
						GroupMessageListActivity.this.currentPage = 1;
						GroupMessageListActivity.this.isLoading = false;
						GroupMessageListActivity.this.list.clear();
						GroupMessageListActivity.this.footerLoading.setVisibility(View.VISIBLE);
						GroupMessageListActivity.this.footerReload.setVisibility(View.GONE);
						GroupMessageListActivity.this.finishStatus.setVisibility(View.GONE);
						GroupMessageListActivity.this.list.add(new GroupMessageItem());
						GroupMessageListActivity.this.mAdapter.notifyDataSetChanged();
					}
				});
			} else {
				// Each layout fills only the holder fields it has: content exists only in the text
				// layout, and title, summary and icon only in the other two.
				if (convertView == null) {
					holder = new ViewHolder();
					if ("txt".equals(message.messageType)) {
						convertView = getLayoutInflater().inflate(R.layout.group_message_list_item_txt, null);

						holder.contactNum = (TextView) convertView.findViewById(R.id.contacts_num);
						holder.time = (TextView) convertView.findViewById(R.id.group_message_time);
						holder.content = (TextView) convertView.findViewById(R.id.group_message_content);
						holder.readNum = (TextView) convertView.findViewById(R.id.read_num);
						holder.readLayout = convertView.findViewById(R.id.group_message_item_read_layout);
						// setLayerType exists only from Honeycomb on, hence the version check
						// before putting the dashed line in a software layer.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

							View dashedLineView = convertView.findViewById(R.id.dashed_line);
							dashedLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						}
						convertView.setTag(holder);
					} else if ("picture".equals(message.messageType) || "template".equals(message.messageType)) {
						convertView = getLayoutInflater().inflate(R.layout.group_message_list_item_imagetext, null);
						holder.contactNum = (TextView) convertView.findViewById(R.id.contacts_num);
						holder.time = (TextView) convertView.findViewById(R.id.group_message_time);
						holder.readNum = (TextView) convertView.findViewById(R.id.read_num);
						holder.title = (TextView) convertView.findViewById(R.id.attachment_name);
						holder.summary = (TextView) convertView.findViewById(R.id.attachment_summary);
						holder.icon = (ImageView) convertView.findViewById(R.id.attachment_icon);
						holder.readLayout = convertView.findViewById(R.id.group_message_item_read_layout);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							View dashedLineView = convertView.findViewById(R.id.dashed_line);
							dashedLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						}
						convertView.setTag(holder);
					} else {
						convertView = getLayoutInflater().inflate(R.layout.group_message_list_item_attachment, null);
						holder.contactNum = (TextView) convertView.findViewById(R.id.contacts_num);
						holder.time = (TextView) convertView.findViewById(R.id.group_message_time);
						holder.readNum = (TextView) convertView.findViewById(R.id.read_num);

						holder.title = (TextView) convertView.findViewById(R.id.attachment_name);
						holder.summary = (TextView) convertView.findViewById(R.id.attachment_summary);
						holder.icon = (ImageView) convertView.findViewById(R.id.attachment_icon);
						holder.readLayout = convertView.findViewById(R.id.group_message_item_read_layout);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							View dashedLineView = convertView.findViewById(R.id.dashed_line);
							dashedLineView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
						}
						convertView.setTag(holder);
					}

				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// 全班共X个班 X个学生
				String classSpecialId = "";
				// Joins the class and student counts with "、" only when both are present. For
				// example, classNum 2 and studentNum 3 give both phrases joined by "、", while
				// classNum 0 and studentNum 3 give only the student phrase.
				String classSpecialId1 = message.classNum > 0 ? getString(R.string.class_num, message.classNum) + (message.studentNum > 0 ? "、" : "") : "";
				String studentSpecialId = message.studentNum > 0 ? getString(R.string.student_num, message.studentNum) : "";
				classSpecialId = classSpecialId1 + studentSpecialId;
				holder.contactNum.setText(classSpecialId);

				// messageTime is used as milliseconds since the epoch, as java.util.Date expects.
				holder.time.setText(DateUtils.formatTimestampString(new Date(message.messageTime)));
				// 已读X人
				String readNumStr = getString(R.string.read_num, message.messageReadNum);
				holder.readNum.setText(readNumStr);
				holder.readLayout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(GroupMessageListActivity.this, GroupMessageReadListActivity.class);
						intent.putExtra("MSGID", message.messageId);
						startActivity(intent);
					}
				});

				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(GroupMessageListActivity.this, GroupMessageDetailActivity.class);
						intent.putExtra("DETAIL", message);
						intent.putExtra("MSGID", message.messageId);
						startActivity(intent);
					}
				});
				// Binding follows messageType. Templates use their title, summary and image URL;
				// pictures use the attachment name, size and URL; attachments and audio use the
				// name and size plus an icon.
				if ("txt".equals(message.messageType)) {
					holder.content.setText(message.messageContent);
				} else if ("template".equals(message.messageType)) {
					holder.title.setText(message.messageTemplateTitle);
					holder.summary.setText(message.messageTemplateSummary);
					ImageWorkFactory.getFetcher().loadImage(message.messageTemplateImageUrl, holder.icon);
				} else if ("picture".equals(message.messageType)) {
					holder.title.setText(message.messageAttachmentName);
					holder.summary.setText(Utility.longSize2Str(message.messageAttachmentSize));
					ImageWorkFactory.getFetcher().loadImage(message.messageAttachmentUrl, holder.icon);
				} else if ("attachment".equals(message.messageType) || "audio".equals(message.messageType)) {
					holder.title.setText(message.messageAttachmentName);
					holder.summary.setText(Utility.longSize2Str(message.messageAttachmentSize));
					// The icon is picked by attachment type first (word, pdf, excel). Audio
					// messages fall to the last branch only when their attachment type matches
					// none of these.
					if ("word".equals(message.messageAttachmentType)) {
						holder.icon.setImageResource(R.drawable.ic_word);
					} else if ("pdf".equals(message.messageAttachmentType)) {
						holder.icon.setImageResource(R.drawable.ic_pdf);
					} else if ("excel".equals(message.messageAttachmentType)) {
						holder.icon.setImageResource(R.drawable.ic_excel);
					} else if ("audio".equals(message.messageType)) {
						holder.icon.setImageResource(R.drawable.ic_audio);
					}

				}
			}

			return convertView;
		}

	}

	/**
	 * Cached child views of a message row, stored as the row's tag so recycled rows skip
	 * findViewById.
	 */
	class ViewHolder {
		public TextView contactNum;
		public TextView time;
		public TextView content;
		public TextView readNum;
		public TextView title;
		public TextView summary;
		public ImageView icon;
		public View readLayout;
	}
}
