/*
 * Holds a text and a message id under the confirm type, converting them to and from a JSON object
 * keyed "content" and "messageId". The no-argument constructor leaves both fields null until
 * parseData fills them.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息返回的Attachment
 */
public class CustomConfirmAttachment extends CustomAttachment {

	private final String CONTENT = "content";
	private final String MESSAGEID = "messageId";
	
	private String content;
	private String messageId;
	
	public CustomConfirmAttachment() {
		super(CustomAttachmentType.CONFIRM);
	}

	public CustomConfirmAttachment(String content,String messageId) {
		this();
		this.content = content;
		this.messageId = messageId;
	}


	@Override
	protected void parseData(JSONObject data) {
		// getString throws on a missing key; the exception is only printed, so if "content" fails,
		// messageId is not read and keeps its previous value.
		try {
			content = data.getString(CONTENT);
			messageId = data.getString(MESSAGEID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected JSONObject packData() {
		JSONObject data = new JSONObject();
		try {
			data.put(CONTENT, content);
			data.put(MESSAGEID, messageId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	public String getContent() {
		return content;
	}
	
	public String getMessageId() {
		return messageId;
	}
}
