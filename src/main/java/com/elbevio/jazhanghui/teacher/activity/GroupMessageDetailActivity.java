/*
 * Shows one sent group message in two steps. The list row passed in "DETAIL" fills time,
 * receivers, content and attachment at once. The detail loaded by "MSGID" then overwrites the
 * receivers and the content when it has them. It also supplies the attachment when no row was
 * passed. The field message is the source that showAttachment and its click handlers read, so they
 * run only after it is set. The request and the audio player are released in onDestroy.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.adapter.AudioPlayer;
import com.elbevio.jazhanghui.teacher.base.BaseTaskCallBack;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.GroupMessageDetail;
import com.elbevio.jazhanghui.teacher.dto.GroupMessageItem;
import com.elbevio.jazhanghui.teacher.dto.ReceiveBean;
import com.elbevio.jazhanghui.teacher.dto.XESContact;
import com.elbevio.jazhanghui.teacher.httpTask.GetGroupMessageDetailTask;
import com.elbevio.jazhanghui.teacher.utils.DateUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.Utility;

import java.util.Date;
import java.util.List;

/**
 * One sent group message. Extras: "DETAIL" (the GroupMessageItem of the list row, shown at once)
 * and "MSGID"; the detail loaded by the id adds the names of the receiving classes and students.
 * A picture is shown in place, a voice clip plays on a tap, a document opens in the download
 * screen.
 */
public class GroupMessageDetailActivity extends BaseActionBarActivity {

	private TextView timeTv;
	private TextView receiversTv;
	private TextView contentTv;
	private View attachmentLayout;
	private ImageView attachmentIcon;
	private TextView attachmentName;
	private TextView attachmentSummary;
	private ImageView pictureIv;

	/**
	 * Null until a row or the loaded detail provides it; the attachment click handlers read it
	 * when they are tapped.
	 */
	private GroupMessageItem message;
	private GetGroupMessageDetailTask task;
	/**
	 * Created on the first tap of a voice attachment.
	 */
	private AudioPlayer audioPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_message_detail);
		setTitle("群发详情");
		setBackText("");
		timeTv = (TextView) findViewById(R.id.group_message_time);
		receiversTv = (TextView) findViewById(R.id.group_message_receivers);
		contentTv = (TextView) findViewById(R.id.group_message_content);
		attachmentLayout = findViewById(R.id.attachment_layout);
		attachmentIcon = (ImageView) findViewById(R.id.attachment_icon);
		attachmentName = (TextView) findViewById(R.id.attachment_name);
		attachmentSummary = (TextView) findViewById(R.id.attachment_summary);
		pictureIv = (ImageView) findViewById(R.id.group_message_picture);

		message = (GroupMessageItem) getIntent().getSerializableExtra("DETAIL");
		// Without "DETAIL" nothing is shown until the detail arrives, and the time stays empty
		// because only the row sets it.
		if (message != null) {
			showMessage();
		}
		String msgId = getIntent().getStringExtra("MSGID");
		// Without "MSGID" no request is made, and the screen shows only the row passed in.
		if (!StringUtil.isNullOrEmpty(msgId)) {
			task = new GetGroupMessageDetailTask(this, msgId, new BaseTaskCallBack<GroupMessageDetail, Object>(this) {
				@Override
				public void onSuccess(GroupMessageDetail content) {
					if (content != null) {
						showDetail(content);
					}
				}
			});
			// The task is kept so onDestroy can cancel it.
			task.execute();
		}
	}

	@Override
	protected void onDestroy() {
		if (task != null) {
			task.cancel();
		}
		if (audioPlayer != null) {
			audioPlayer.clear();
		}
		super.onDestroy();
	}

	private void showMessage() {
		// messageTime is read as milliseconds since the epoch.
		timeTv.setText(DateUtils.formatTimestampString(new Date(message.messageTime)));
		receiversTv.setText(receiversOf(message.receiveList));
		contentTv.setText(message.messageContent);
		contentTv.setVisibility(StringUtil.isNullOrEmpty(message.messageContent) ? View.GONE : View.VISIBLE);
		showAttachment();
	}

	private void showDetail(GroupMessageDetail detail) {
		// namesOf ends every name with "、", so the joined string always ends with one, and
		// substring drops it. Example: class A and students B and C give "A、B、C、", shown as
		// "发送给：A、B、C". With no names, the receivers from the row stay.
		String receivers = namesOf(detail.classList) + namesOf(detail.studentList);
		if (receivers.length() > 0) {
			receiversTv.setText("发送给：" + receivers.substring(0, receivers.length() - 1));
		}
		// Empty content in the detail does not hide content that the row already showed.
		if (!StringUtil.isNullOrEmpty(detail.messageContent)) {
			contentTv.setText(detail.messageContent);
			contentTv.setVisibility(View.VISIBLE);
		}
		// A row passed in keeps its own attachment; the detail's attachment is used only when
		// there was none.
		if (message == null && detail.groupMessage != null) {
			message = detail.groupMessage;
			showAttachment();
		}
	}

	/** "name、" for each contact. */
	private String namesOf(List<XESContact> contacts) {
		// A null list gives an empty string.
		StringBuilder sb = new StringBuilder();
		if (contacts != null) {
			for (XESContact contact : contacts) {
				sb.append(contact.name).append("、");
			}
		}
		return sb.toString();
	}

	private String receiversOf(List<ReceiveBean> receivers) {
		StringBuilder sb = new StringBuilder();
		if (receivers != null) {
			for (ReceiveBean receiver : receivers) {
				// The separator goes only between names. Example: ["一班","二班"] gives "发送给：一班、二班";
				// no receivers give "".
				if (sb.length() > 0) {
					sb.append("、");
				}
				sb.append(receiver.receivename);
			}
		}
		return sb.length() > 0 ? "发送给：" + sb : "";
	}

	private void showAttachment() {
		final String type = message.messageType;
		// Both attachment views are hidden first, so a type matching no branch shows neither.
		attachmentLayout.setVisibility(View.GONE);
		pictureIv.setVisibility(View.GONE);
		if (GroupMessageItem.MESSAGE_TYPE_IMAGE.equals(type)) {
			pictureIv.setVisibility(View.VISIBLE);
			// A picture message shows the image itself; the image-text type below shows a template
			// row with title, summary and thumbnail instead.
			ImageWorkFactory.getFetcher().loadImage(message.messageAttachmentUrl, pictureIv);
		} else if (GroupMessageItem.MESSAGE_TYPE_IMAGE_TXT.equals(type)) {
			attachmentLayout.setVisibility(View.VISIBLE);
			attachmentName.setText(message.messageTemplateTitle);
			attachmentSummary.setText(message.messageTemplateSummary);
			ImageWorkFactory.getFetcher().loadImage(message.messageTemplateImageUrl, attachmentIcon);
		} else if (GroupMessageItem.MESSAGE_TYPE_AUDIO.equals(type)) {
			attachmentLayout.setVisibility(View.VISIBLE);
			attachmentName.setText(message.messageAttachmentName);
			attachmentSummary.setText(Utility.longSize2Str(message.messageAttachmentSize));
			attachmentIcon.setImageResource(R.drawable.audio_play);
			attachmentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap while audio is playing stops it; otherwise it plays the attachment
					// URL, with the icon handed to the player.
					if (audioPlayer == null) {
						audioPlayer = new AudioPlayer();
					}
					if (audioPlayer.isPlaying) {
						audioPlayer.stopOldPalyer();
					} else {
						audioPlayer.play(message.messageAttachmentUrl, attachmentIcon);
					}
				}
			});
		} else if (GroupMessageItem.MESSAGE_TYPE_ATTACHMENT.equals(type)) {
			attachmentLayout.setVisibility(View.VISIBLE);
			attachmentName.setText(message.messageAttachmentName);
			attachmentSummary.setText(Utility.longSize2Str(message.messageAttachmentSize));
			// The type is worked out once and captured by the click listener, which passes it to
			// openDocument.
			final FileDownloadDetailsActivity.FileType fileType = fileTypeOf(message.messageAttachmentType);
			if (fileType == FileDownloadDetailsActivity.FileType.pdf) {
				attachmentIcon.setImageResource(R.drawable.ic_pdf);
			} else if (fileType == FileDownloadDetailsActivity.FileType.excel) {
				attachmentIcon.setImageResource(R.drawable.ic_excel);
			} else {
				// Word documents and any unrecognised type share the Word icon.
				attachmentIcon.setImageResource(R.drawable.ic_word);
			}
			attachmentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					openDocument(fileType);
				}
			});
		}
	}

	private FileDownloadDetailsActivity.FileType fileTypeOf(String attachmentType) {
		// A null or unknown attachment type falls through to none.
		if (GroupMessageItem.ATTACHMENT_TYPE_PDF.equals(attachmentType)) {
			return FileDownloadDetailsActivity.FileType.pdf;
		} else if (GroupMessageItem.ATTACHMENT_TYPE_EXCEL.equals(attachmentType)) {
			return FileDownloadDetailsActivity.FileType.excel;
		} else if (GroupMessageItem.ATTACHMENT_TYPE_WORD.equals(attachmentType)) {
			return FileDownloadDetailsActivity.FileType.word;
		}
		return FileDownloadDetailsActivity.FileType.none;
	}

	/** The download screen needs a name with an extension; one is added from the type if missing. */
	private void openDocument(FileDownloadDetailsActivity.FileType fileType) {
		// A null name is treated as empty.
		String name = message.messageAttachmentName == null ? "" : message.messageAttachmentName;
		// An extension is added only when the name contains no dot at all. Example: "周报" of type
		// pdf becomes "周报.pdf". A name of type none gets no extension.
		if (name.lastIndexOf('.') == -1) {
			if (fileType == FileDownloadDetailsActivity.FileType.pdf) {
				name += ".pdf";
			} else if (fileType == FileDownloadDetailsActivity.FileType.excel) {
				name += ".xls";
			} else if (fileType == FileDownloadDetailsActivity.FileType.word) {
				name += ".doc";
			}
		}
		Intent intent = new Intent(this, FileDownloadDetailsActivity.class);
		intent.putExtra(FileDownloadDetailsActivity.URL, message.messageAttachmentUrl);
		intent.putExtra(FileDownloadDetailsActivity.FILE_NAME, name);
		// The download screen gets the type's fileType value, not the enum constant.
		intent.putExtra(FileDownloadDetailsActivity.FILE_TYPE, fileType.fileType);
		startActivity(intent);
	}
}
