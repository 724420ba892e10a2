/*
 * Records a click on an app module element as a BI log entry. The log type is fixed to
 * "app_module_element", and the six constructor values are appended to the base class's parameter
 * string.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

/**
 * app模块图表点击的大数据日志 Icon_logs
 */
public class IconLogsBussinessTask extends BaseBILogsBussinessTask<Object, Object> {

	public IconLogsBussinessTask(Context context, String modulepath, String
			totype, String toid, String classid, String objecttype, String objectid,
								 TaskCallback<Object, Object> responseCallback) {
		super(context, responseCallback);
		this.modulepath = modulepath;
		this.totype = totype;
		this.toid = toid;
		this.classid = classid;
		this.objecttype = objecttype;
		this.objectid = objectid;
	}

	private final String modulepath; //模块路径
	private final String totype; //目标类型
	private final String toid; //目标id
	private final String classid; //班级id
	private final String objecttype; //统计的对象属性类型
	private final String objectid; //统计对象id

	@Override
	protected String getBiLogBusinessType() {
		return "app_module_element";
	}

	@Override
	protected String getParams() {
		// Each value goes through getString and is wrapped as name[value], joined with no
		// separator. For example, modulepath "home" and totype "2" add "modulepath[home]totype[2]"
		// after the base string, and the other four fields follow in the same form.
		return super.getParams() +
				"modulepath[" + getString(modulepath) + "]" +
				"totype[" + getString(totype) + "]" +
				"toid[" + getString(toid) + "]" +
				"classid[" + getString(classid) + "]" +
				"objecttype[" + getString(objecttype) + "]" +
				"objectid[" + getString(objectid) + "]";
	}
}
