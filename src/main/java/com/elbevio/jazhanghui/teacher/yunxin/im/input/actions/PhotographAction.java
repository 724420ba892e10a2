/*
 * Sends a photo file handed to onPicked as an image message, either to the open conversation or,
 * when no single account is set, batched to every ID from getAccounts().
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.input.actions;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.activity.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotographAction extends PickImageAction {

	/**
	 * Passes 2 where ImageAction passes 1 as PickImageAction's third argument; otherwise the two
	 * classes send identically.
	 */
	public PhotographAction() {
		super(R.drawable.chat_icon_photograph_default,
				R.string.photograph, 2);
	}

	@Override
	protected void onPicked(File file) {
		//首先判断是否群聊
		if(TextUtils.isEmpty(getAccount())) {
			List<IMMessage> messages = new ArrayList<IMMessage>();
			for (String tid : getAccounts()) {
				IMMessage message = MessageBuilder.createImageMessage(tid, getSessionType(), file, file.getName());
				messages.add(message);
			}
			sendMessages(messages);
		}else{
			IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
			sendMessage(message);
		}
	}
}
