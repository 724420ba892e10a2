/*
 * Sends a stats log request for a homework or lecture message event. Its own fields are appended
 * after the shared device and user parameters from the parent class. The constants give the
 * allowed module paths and object types.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

public class BIHomeworkLectureTask extends BaseBILogsBussinessTask<Object, Object> {
	public static final String MODULE_PATH_MESSAGE = "messagemodule";
	public static final String MODULE_PATH_MYCLASS = "myclass";
	public static final String MODULE_PATH_MYCLASSREAD = "myclassread";

	public static final String OBJECT_TYPE_HOMEWORK = "1";
	public static final String OBJECT_TYPE_LECTURE = "2";

	private final String modulepath;
	private final String messageId;
	private final String messageType;
	private final String classid;
	private final String objecttype;
	private final String objectid;

	public BIHomeworkLectureTask(Context context, String modulepath, String messageid, String messagetype, String classid, String objecttype, String objectid, TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.modulepath = modulepath;
		messageId = messageid;
		messageType = messagetype;
		this.classid = classid;
		this.objecttype = objecttype;
		this.objectid = objectid;
	}

	@Override
	protected String getParams() {
		// Each value goes into a key[value] pair with no separators. A null or empty field becomes
		// an empty pair such as "classid[]".
		return super.getParams() + "modulepath[" + getString(modulepath) + "]" +
				"messageid[" + getString(messageId) + "]" +
				"messagetype[" + getString(messageType) + "]" +
				"classid[" + getString(classid) + "]" +
				"objecttype[" + getString(objecttype) + "]" +
				"objectid[" + getString(objectid) + "]";
	}

	@Override
	protected String getBiLogBusinessType() {
		// This type becomes the first path segment of the log URL.
		return "app_module_msgtype";
	}

}
