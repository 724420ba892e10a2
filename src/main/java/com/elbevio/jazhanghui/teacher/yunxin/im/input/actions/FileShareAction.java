/*
 * Shares a cloud-disk file into chats as a custom file message. A click opens MyCloundDiskActivity
 * with from set to 1. The returned FileInfoBean is wrapped in one CustomFileAttachment and sent
 * either to the current conversation or to every ID from getAccounts(). One FileInfoBean per sent
 * message, tagged with its target and message UUID, is collected. For team sessions that list is
 * then posted through ForwardClassTermTask along with the current user's ID and name.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.input.actions;

import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.activity.MyCloundDiskActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.FileInfoBean;
import com.elbevio.jazhanghui.teacher.httpTask.ForwardClassTermTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomFileAttachment;

import java.util.ArrayList;
import java.util.List;

public class FileShareAction extends BaseAction {
	private int requestcode;
	public FileShareAction() {
		super(R.drawable.chat_icon_share_document,
				R.string.file_share);
	}
	@Override
	public void onClick() {
		Intent intent = new Intent(getActivity(),MyCloundDiskActivity.class);
		intent.putExtra("from", "1");

		int requestcode = makeRequestCode(RequestCode.GET_LOCAL_FILE);
		getActivity().startActivityForResult(intent,requestcode);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == RequestCode.GET_LOCAL_FILE) {
			if(data != null){
				List<FileInfoBean> fileInfoBeanList = new ArrayList<FileInfoBean>();

				// The same attachment object is reused for every target in the mass-send branch.
				FileInfoBean fi = (FileInfoBean)data.getSerializableExtra("fileinfo");
				CustomFileAttachment customFileAttachment = new CustomFileAttachment(fi.fileUnit,fi.fileSize,fi.fileName,fi.fileType,
						fi.fileId,fi.fromTeacherId,fi.isMassFile);
				//首先判断是否是一对一聊天发送的
				if(!TextUtils.isEmpty(getAccount())){
					IMMessage mMessage = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), customFileAttachment);
					sendMessage(mMessage);
					// In the single-chat case the bean from the result is updated in place and
					// reported, rather than copied.
					fi.groupId = getAccount();
					fi.msgId = mMessage.getUuid();
					fileInfoBeanList.add(fi);
				}else {
					List<IMMessage> messages = new ArrayList<IMMessage>();
					for(String tid:getAccounts()){
						IMMessage mMessage = MessageBuilder.createCustomMessage(tid, getSessionType(), customFileAttachment);
						messages.add(mMessage);
						// Each target gets its own bean, so three team IDs give three list
						// entries, each with a distinct message UUID.
						FileInfoBean fileInfoBean = new FileInfoBean(fi.fileId,fi.fileName,fi.fileType,fi.fileSize,mMessage.getUuid(),tid,fi.fileUnit,fi.fromTeacherId,fi.isMassFile);
						fileInfoBeanList.add(fileInfoBean);
					}
					// All messages go out in one sendMessages call after the loop.
					sendMessages(messages);
				}

				//如果是群聊，需要上传服务器
				if(SessionTypeEnum.Team == getSessionType()) {
					sendFileToNet(fileInfoBeanList);
				}

			}
		}
	}

	/**
	 * Runs the upload through execute(); both callbacks are empty, so neither success nor failure
	 * changes any state here.
	 */
	private void  sendFileToNet(List<FileInfoBean> fileInfos){
		ForwardClassTermTask forwardClassTermTask = new ForwardClassTermTask(getActivity(), XESUserInfo.getInstance().userId,XESUserInfo.getInstance().name,
				fileInfos,new TaskCallback<Object, Object>() {
			@Override
			public void onSuccess(Object content) {

			}

			@Override
			public void onFailure(Throwable error, String failture) {

			}
		});

		forwardClassTermTask.execute();
	}
}
