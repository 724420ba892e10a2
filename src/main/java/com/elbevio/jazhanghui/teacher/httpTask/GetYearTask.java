/*
 * Loads the list of years from the achievements/years endpoint with a GET that has no fields, and
 * decodes a Response wrapping an ArrayList of YearBean.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.YearBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GetYearTask extends BaseFiveTask<ArrayList<YearBean>, Object> {

	public GetYearTask(Context context,
			TaskCallback<ArrayList<YearBean>, Object> responseCallback) {
		super(context, responseCallback);
	}

	@Override
	protected String getAPIMd5() {
		// No digest is produced for this request; the base class receives null here.
		return null;
	}

	@Override
	protected Type getDeserializeType() {
		return new TypeToken<Response<ArrayList<YearBean>>>() {
		}.getType();
	}

	@Override
	public void execute() {
		// An empty RequestParams is passed rather than null, unlike tasks that build their params
		// through put.
		RequestParams params = new RequestParams();
		get(params, null);
	}

	@Override
	protected String getUrl() {
		return "appteacher/achievements/years";
	}

}
