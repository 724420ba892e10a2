/*
 * Lets a user compose a confirmation message in ConfirmMsgEditActivity and send it to one or more
 * team chats. A click builds a list of target team IDs, with names from TeamDataCache, and passes
 * it to that screen. On return, the content, title value and chosen group IDs are read back, and
 * one custom confirm message is sent per group.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.input.actions;

import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.activity.ConfirmMsgEditActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.ChatGroupBean;
import com.elbevio.jazhanghui.teacher.yunxin.cache.TeamDataCache;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomConfirmAttachment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmAction extends BaseAction {
	public ConfirmAction() {
		super(R.drawable.chat_icon_confirm_default,
				R.string.confirm);
	}
	@Override
	public void onClick() {
		int requestcode = makeRequestCode(RequestCode.CONFIRMMSG);
		Intent intent = new Intent(getActivity(),ConfirmMsgEditActivity.class);
		List<ChatGroupBean> chatGroupBeanList = new ArrayList<ChatGroupBean>();
		//单个会话
		if(!TextUtils.isEmpty(getAccount())){
			ChatGroupBean chatGroupBean = new ChatGroupBean();
			chatGroupBean.className = TeamDataCache.getInstance().getTeamName(getAccount());
			chatGroupBean.chatGroupId = getAccount();
			chatGroupBean.classId = "";
			chatGroupBeanList.add(chatGroupBean);
		}else {
			//群发
			for(String tid:getAccounts()){
				ChatGroupBean chatGroupBean = new ChatGroupBean();
				chatGroupBean.className = TeamDataCache.getInstance().getTeamName(tid);
				chatGroupBean.chatGroupId = tid;
				chatGroupBean.classId = "";
				chatGroupBeanList.add(chatGroupBean);
			}
		}

		// ArrayList implements Serializable, so this cast succeeds and the whole list travels as
		// one extra.
		intent.putExtra("groupInfo", (Serializable)chatGroupBeanList);
		intent.putExtra("fromWhere", "IM");

		getActivity().startActivityForResult(intent,requestcode);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == RequestCode.CONFIRMMSG){
			if (data != null) {
				String confirmContent = data.getStringExtra("sendContent");
				String sendtitle = data.getStringExtra("sendmessageid");
				ArrayList<String> groupids = (ArrayList<String>)data.getSerializableExtra("groupid");

				// A fresh attachment and message are built for every returned ID, so three IDs
				// send three separate messages.
				for(String groupid:groupids){
					CustomConfirmAttachment customConfirmAttachment = new CustomConfirmAttachment(confirmContent, sendtitle);
					// Every message is addressed as a Team session, whatever the current session
					// type is.
					IMMessage mMessage = MessageBuilder.createCustomMessage(groupid, SessionTypeEnum.Team, customConfirmAttachment);
					//使用当前的会话的sendMessage会自动处理到UI界面
					if(groupid.equals(getAccount())){
						sendMessage(mMessage);
					}else {
						//使用该方法发送消息，不会自动处理到UI界面
						NIMClient.getService(MsgService.class).sendMessage(mMessage, false);
					}

				}



			}
		}
	}
}
