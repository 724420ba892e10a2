package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.elbevio.jazhanghui.teacher.adapter.MessageAdapter;
import com.elbevio.jazhanghui.teacher.views.ChatView;

/**
 * 单聊 (环信): the conversation with one user. Extras: "toUserId" (the chat user id, also the
 * conversation's name), "toUserName" (the title) and "toUserImg" (the other party's avatar). The
 * input, recording, pictures and expressions are handled by views.ChatView in chat mode.
 */
public class ChatActivity extends BaseActionBarActivity {

	/** ChatView's mode for a chat (99 and 100 are the feedback modes). */
	private static final int FLAG_CHAT = 101;

	private ChatView chatView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		Intent intent = getIntent();
		String toUserId = intent.getStringExtra("toUserId");
		String toUserName = intent.getStringExtra("toUserName");
		String toUserImg = intent.getStringExtra("toUserImg");
		// Without a name the title stays empty.
		setTitle(toUserName == null ? "" : toUserName);
		setBackText("");

		ListView listView = (ListView) findViewById(R.id.ulv_chat_content);
		chatView = (ChatView) findViewById(R.id.chat_view);

		// Looked up by the chat user id; the adapter and ChatView work on this same conversation.
		EMConversation conversation = EMChatManager.getInstance().getConversation(toUserId);
		MessageAdapter adapter = new MessageAdapter(this, conversation, listView, toUserName, toUserImg);
		listView.setAdapter(adapter);
		// A touch on the list closes the expression panel (ChatView handles the list's id).
		listView.setOnTouchListener(chatView);

		// Mode 101 selects chat behaviour in ChatView rather than the feedback modes.
		chatView.initData(FLAG_CHAT, this);
		chatView.initChat(conversation, adapter, toUserId, listView, getRootView());
		adapter.refreshSelectLast();
	}

	@Override
	protected void onPause() {
		chatView.closeKey();
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picture picked or taken for the chat.
		chatView.handleResult(requestCode, resultCode, data);
	}
}
