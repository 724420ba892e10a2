/*
 * Registers an instant-messaging account by posting accid, name and type to im/imRegist/v5.2.0
 * through BaseFiveTask. The reply is read as a Response wrapping YunXinImRegistBean. All three
 * values come from the constructor and are sent as given.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.YunXinImRegistBean;

import java.lang.reflect.Type;

public class YunXinImRegistTask extends BaseFiveTask<YunXinImRegistBean, Object> {

    /**
     * These are the values meant for the constructor's type argument: "1" for a teacher account
     * and "2" for a student.
     */
    public static String TYPE_TEACHER = "1";
    public static String TYPE_STUDENT = "2";

    private String accid;
    private String name;
    private String type;

    public YunXinImRegistTask(Context context, String accid, String name, String type,
               TaskCallback<YunXinImRegistBean, Object> taskCallback) {
        super(context, taskCallback);
        this.accid = accid ;
        this.name = name ;
        this.type = type ;
    }

    @Override
    protected String getAPIMd5() {
        return "";
    }

    @Override
    protected Type getDeserializeType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // Response<YunXinImRegistBean>, which a plain class literal would lose to erasure.
        return new TypeToken<Response<YunXinImRegistBean>>(){}.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams() ;
        params.put("accid", accid);
        params.put("name", name);
        params.put("type", type);
        post(params,null);
    }

    @Override
    protected String getUrl() {
        return "im/imRegist/v5.2.0" ;
	}
}
