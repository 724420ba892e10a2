/*
 * Shows a chat message whose attachment is a CustomFileAttachment as a file bubble, and opens
 * FileDetailActivity when it is tapped. inflateContentView caches the views of the msg_file_item
 * layout, and bindContentView needs them, so it must run first. bindContentView picks the bubble
 * side from the message direction, then fills in the name, size and type icon from the attachment.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.elbevio.jazhanghui.teacher.activity.FileDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomFileAttachment;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderFile extends MsgViewHolderBase {

	// file view
	private LinearLayout fileBodyLl;
	private RelativeLayout fileRL;
	/**
	 * Only one of the two icon views is visible at a time, chosen by setLayout. Both always get
	 * the same image.
	 */
	private ImageView extensionNameIv;
	private ImageView extensionNameIvRight;
	private TextView fileNameTv;
	private TextView fileSizeTv;

	public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
		super(adapter);
	}

	@Override
	protected int getContentResId() {
		return R.layout.msg_file_item;
	}

	@Override
	protected void inflateContentView() {
		fileBodyLl = (LinearLayout) findViewById(R.id.fileBodyLl);
		fileRL = (RelativeLayout) findViewById(R.id.fileRL);
		extensionNameIv = (ImageView) findViewById(R.id.extensionNameIv);
		extensionNameIvRight = (ImageView) findViewById(R.id.extensionNameIvRight);
		fileNameTv = (TextView) findViewById(R.id.fileNameTv);
		fileSizeTv = (TextView) findViewById(R.id.fileSizeTv);
	}

	@Override
	protected void bindContentView() {
		setLayout();

		// This holder only works for messages whose attachment is a CustomFileAttachment. Any
		// other attachment type makes this cast throw a ClassCastException.
		CustomFileAttachment attachment = (CustomFileAttachment) message.getAttachment();
		fileNameTv.setText(attachment.getName());
		fileSizeTv.setText(attachment.getSize() + attachment.getUnit());

		// Both icons are set, so the one setLayout left visible shows the file type.
		extensionNameIv.setImageResource(getResource(attachment.getFileType()));
		extensionNameIvRight.setImageResource(getResource(attachment.getFileType()));
	}

	private void setLayout() {
		// Received messages get the left background and the right-hand icon. Sent messages get the
		// right background and the left-hand icon.
		if (isReceivedMessage()) {
			fileBodyLl.setBackgroundResource(R.drawable.msg_item_left_bg);
			extensionNameIv.setVisibility(View.GONE);
			extensionNameIvRight.setVisibility(View.VISIBLE);
		} else {
			fileBodyLl.setBackgroundResource(R.drawable.file_msg_item_right_bg);
			extensionNameIvRight.setVisibility(View.GONE);
			extensionNameIv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Matches the extension without regard to case, so "PNG" gets the picture icon. A null or
	 * unlisted type gets the unknown-file icon, because equalsIgnoreCase(null) returns false.
	 */
	private int getResource(String fileType) {
		int resId = R.drawable.skydrive_unknown_file;
		if ("mp3".equalsIgnoreCase(fileType)) {
			resId = R.drawable.skydrive_mp3;
		} else if ("mp4".equalsIgnoreCase(fileType)) {
			resId = R.drawable.skydrive_mp4;
		} else if ("jpg".equalsIgnoreCase(fileType) || "png".equalsIgnoreCase(fileType) || "gif".equalsIgnoreCase
				(fileType) || "jpeg".equalsIgnoreCase(fileType)) {
			resId = R.drawable.skydrive_picture_jpg;
		} else if ("pdf".equalsIgnoreCase(fileType)) {
			resId = R.drawable.skydrive_pdf;
		} else if ("ppt".equalsIgnoreCase(fileType) || "pptx".equalsIgnoreCase(fileType)) {
			resId = R.drawable.skydrive_ppt;
		} else if ("doc".equalsIgnoreCase(fileType) || "docx".equalsIgnoreCase(fileType)) {
			resId = R.drawable.skydrive_word;
		} else if ("xls".equalsIgnoreCase(fileType) || "xlsx".equalsIgnoreCase(fileType)) {
			resId = R.drawable.skydrive_excel;
		} else if ("ggb".equalsIgnoreCase(fileType)) {
			resId = R.drawable.skydrive_ggb;
		} else if ("zip".equalsIgnoreCase(fileType)) {
			resId = R.drawable.skydrive_collection;
		}
		return resId;
	}

	@Override
	protected void onItemClick() {
		CustomFileAttachment attachment = (CustomFileAttachment) message.getAttachment();
		Intent intent = new Intent(context, FileDetailActivity.class);
		// Team messages pass the message uuid as "filecode". Other session types pass the
		// attachment id and the sender's teacher id. Both cases add "massFile".
		if (message.getSessionType() == SessionTypeEnum.Team) {
			intent.putExtra("from", "from_msg");
			intent.putExtra("filecode", message.getUuid());
		} else {
			intent.putExtra("from", "from_P2P_msg");
			intent.putExtra("fileid", attachment.getId());
			intent.putExtra("teacherid", attachment.getFromTeacherId());
		}
		intent.putExtra("massFile", attachment.getMassFile());
		context.startActivity(intent);
	}
}
