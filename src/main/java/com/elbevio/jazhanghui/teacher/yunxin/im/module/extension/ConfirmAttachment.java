/*
 * Attachment tagged with the confirm type whose constructor is package-private; parseData reads
 * nothing and packData returns null.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.extension;

import org.json.JSONObject;

public class ConfirmAttachment extends CustomAttachment {

	ConfirmAttachment() {
		super(CustomAttachmentType.CONFIRM);
	}

	@Override
	protected void parseData(JSONObject data) {

	}

	@Override
	protected JSONObject packData() {
		return null;
	}
}
