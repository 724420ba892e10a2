/*
 * Carries a single mute-notice text under the NOTALKING type, packed and parsed under the JSON key
 * "content".
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 禁言消息的Attachment
 */
public class CustomNoTalkingAttachment extends CustomAttachment {

	private final String CONTENT = "content";
	
	private String content;
	
	public CustomNoTalkingAttachment() {
		super(CustomAttachmentType.NOTALKING);
	}

	public CustomNoTalkingAttachment(String content) {
		this();
		this.content = content;
	}


	@Override
	protected void parseData(JSONObject data) {
		// A missing "content" key leaves content unchanged and only prints the exception.
		try {
			content = data.getString(CONTENT);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected JSONObject packData() {
		JSONObject data = new JSONObject();
		try {
			data.put(CONTENT, content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	public String getContent() {
		return content;
	}
}
