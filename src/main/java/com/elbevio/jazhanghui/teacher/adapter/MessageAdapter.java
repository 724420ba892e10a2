/*
 * Binds the messages of one chat conversation to rows of a ListView. The adapter keeps a list of
 * the conversation's messages, taken in the constructor and again on each refreshSelectLast. That
 * call also sends every outgoing message still in CREATE status and scrolls to the end. Send
 * results come back through an SDK callback and become a redraw on the main thread. Each row is
 * filled by the inner ViewHolder, which picks the side and avatar from the message direction and
 * shows text, picture or voice according to the body type.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.MessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.widget.SmileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.views.AvatarTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表 (环信): shows the messages of one conversation, own messages on the right and the
 * other party's on the left. Messages that ChatView has just put into the conversation are sent
 * from here, when refreshSelectLast is called.
 */
public class MessageAdapter extends BaseAdapter {

	private final Context context;
	private final EMConversation conversation;
	private final ListView listView;
	private final String toUserName;
	private final String toUserImg;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** The player shared by all voice rows, so starting one clip stops the previous one. */
	private final AudioPlayer voicePlayer = new AudioPlayer();

	/** Snapshot of the conversation, taken again on every refresh. */
	private List<EMMessage> messages = new ArrayList<EMMessage>();

	public MessageAdapter(Context context, EMConversation conversation, ListView listView, String toUserName,
			String toUserImg) {
		this.context = context;
		this.conversation = conversation;
		this.listView = listView;
		this.toUserName = toUserName;
		this.toUserImg = toUserImg;
		messages = conversation.getAllMessages();
	}

	/**
	 * Re-reads the conversation, sends the messages that are still waiting to go out, and scrolls
	 * to the last message.
	 */
	public void refreshSelectLast() {
		messages = conversation.getAllMessages();
		for (EMMessage message : messages) {
			// Only messages this side sends that have not yet been handed to the SDK are sent;
			// sendMessage moves them out of CREATE, so a later refresh does not send them again.
			if (message.direct == EMMessage.Direct.SEND && message.status == EMMessage.Status.CREATE) {
				sendMessage(message);
			}
		}
		notifyDataSetChanged();
		if (messages.size() > 0) {
			// Scrolls to the last index, for example position 11 of 12 messages; the size check
			// avoids selecting -1 on an empty conversation.
			listView.setSelection(messages.size() - 1);
		}
	}

	private void sendMessage(EMMessage message) {
		// The message is marked in progress before the SDK call, so its row shows the sending
		// spinner on the redraw that follows in refreshSelectLast.
		message.status = EMMessage.Status.INPROGRESS;
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				// Success and error both only redraw; posting to the main looper runs
				// notifyDataSetChanged on the UI thread whatever thread the callback comes on.
				refreshOnMain();
			}

			@Override
			public void onError(int code, String error) {
				refreshOnMain();
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	private void refreshOnMain() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public EMMessage getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A new row gets a ViewHolder stored as its tag; a recycled row reuses its holder, so
			// the view lookups happen once per row.
			convertView = View.inflate(context, R.layout.row_chat_message, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.fill(getItem(position));
		return convertView;
	}

	private class ViewHolder {
		final LinearLayout row;
		final AvatarTextView avatarLeft;
		final AvatarTextView avatarRight;
		final TextView content;
		final ImageView picture;
		final LinearLayout voiceLayout;
		final ImageView voiceIcon;
		final TextView voiceLength;
		final ProgressBar sending;
		final ImageView failed;

		ViewHolder(View view) {
			row = (LinearLayout) view.findViewById(R.id.ll_chat_row);
			avatarLeft = (AvatarTextView) view.findViewById(R.id.iv_userhead_left);
			avatarRight = (AvatarTextView) view.findViewById(R.id.iv_userhead_right);
			content = (TextView) view.findViewById(R.id.tv_chatcontent);
			picture = (ImageView) view.findViewById(R.id.iv_sendPicture);
			voiceLayout = (LinearLayout) view.findViewById(R.id.ll_voice);
			voiceIcon = (ImageView) view.findViewById(R.id.iv_voice);
			voiceLength = (TextView) view.findViewById(R.id.tv_length);
			sending = (ProgressBar) view.findViewById(R.id.pb_sending);
			failed = (ImageView) view.findViewById(R.id.msg_status);
		}

		void fill(EMMessage message) {
			boolean mine = message.direct == EMMessage.Direct.SEND;
			// Own messages (SEND direction) sit on the right with the current user's avatar;
			// received ones sit on the left with the avatar and name of the other party given to
			// the constructor.
			row.setGravity(mine ? Gravity.RIGHT : Gravity.LEFT);
			avatarLeft.setVisibility(mine ? View.GONE : View.VISIBLE);
			avatarRight.setVisibility(mine ? View.VISIBLE : View.GONE);
			if (mine) {
				XESUserInfo me = XESUserInfo.getInstance();
				CommonUtils.setAvator(avatarRight, me.avatarUrl, me.name);
			} else {
				CommonUtils.setAvator(avatarLeft, toUserImg, toUserName);
			}

			// All three content views are hidden first because rows are recycled; otherwise a row
			// could keep the picture or voice bar of the message it showed before. Bodies of any
			// other type show no content.
			content.setVisibility(View.GONE);
			picture.setVisibility(View.GONE);
			voiceLayout.setVisibility(View.GONE);
			MessageBody body = message.getBody();
			if (body instanceof TextMessageBody) {
				content.setVisibility(View.VISIBLE);
				content.setText(SmileUtils.getSmiledText(context, ((TextMessageBody) body).getMessage()),
						TextView.BufferType.SPANNABLE);
			} else if (body instanceof ImageMessageBody) {
				picture.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage("file://" + ((ImageMessageBody) body).getLocalUrl(), picture);
			} else if (body instanceof VoiceMessageBody) {
				final VoiceMessageBody voice = (VoiceMessageBody) body;
				voiceLayout.setVisibility(View.VISIBLE);
				// The length is shown followed by two apostrophes, so 5 becomes 5''.
				voiceLength.setText(voice.getLength() + "''");
				voiceLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A click stops whatever the shared player is playing before playing this
						// clip's local file with this row's icon.
						if (voicePlayer.isPlaying) {
							voicePlayer.stopOldPalyer();
						}
						voicePlayer.play(voice.getLocalUrl(), voiceIcon);
					}
				});
			}

			// Only own messages have a sending state; received ones are complete.
			sending.setVisibility(mine && message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
			failed.setVisibility(mine && message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
		}
	}
}
