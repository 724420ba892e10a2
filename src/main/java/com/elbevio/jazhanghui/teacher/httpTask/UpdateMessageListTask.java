/*
 * Uploads the teacher's contact list as a JSON array string in a POST to jzhClass/updateConstacts.
 * Each contact becomes an object with userName, userId and userAvatar. A null list means execute
 * sends nothing at all. The class uses the raw BaseTask type and does not override
 * getDeserializeType.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.XESContact;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateMessageListTask extends BaseTask {

    private List<XESContact> userList;
    
    public UpdateMessageListTask(Context context, List<XESContact> userList, TaskCallback responseCallback) {
        super(context, responseCallback);
        this.userList = userList;
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(JzhApplication.teacherId, false);
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
    	params = put(params, "userId", JzhApplication.teacherId);
    	if (userList != null) {
        	JSONArray array = new JSONArray();
        	for (XESContact contact : userList) {
        		try {
            		JSONObject obj = new JSONObject();
            		// Null names and avatars become empty strings so those keys are always
            		// present, while a null id leaves userId out, because JSONObject.put with a
            		// null value removes the key.
            		obj.put("userName", contact.name == null ? "" : contact.name);
            		obj.put("userId", contact.id);
            		obj.put("userAvatar", contact.avatar == null ? "" : contact.avatar);
            		array.put(obj);
            		
            	} catch (JSONException e) {
            		e.printStackTrace();
            	}
        	}
        	// An empty list still posts, with contact set to "[]".
        	params = put(params, "contact", array.toString());
        	post(params, null);
    	}
    }

    @Override
    protected String getUrl() {
        return "jzhClass/updateConstacts";
    }

}
