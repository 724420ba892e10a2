/*
 * Asks for a teacher's praise ranking as of a given date with a GET carrying teacherId and
 * nowDate, and reads the reply as a Response wrapping TeachersCharts. Only the teacher id goes
 * into the signature, so the date is sent but not signed.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.dto.TeachersCharts;

import java.lang.reflect.Type;

public class GetTeachersChartsTask extends BaseTask<TeachersCharts, Object> {

    private static String TAG = "GetTeachersChartsTask";

    private final String nowDate;

    private final String teacherId;

    /**
     * Note the argument order: teacherId comes before nowDate, which is the reverse of the field
     * order.
     */
    public GetTeachersChartsTask(Context context, String teacherId, String nowDate, TaskCallback<TeachersCharts, Object> responseCallback) {
        super(context, responseCallback);
        this.teacherId = teacherId;
        this.nowDate = nowDate;
    }

    @Override
    public void execute() {
        RequestParams param = null;
        param = put(param, "teacherId", teacherId);
        // nowDate is passed on as given, with no formatting here, so callers must supply the
        // string the server expects.
        param = put(param, "nowDate", nowDate);
        get(param, null);
    }

    @Override
    protected Type getDeserializeType() {
        Type type = new TypeToken<Response<TeachersCharts>>() {
        }.getType();
        return type;
    }

    @Override
    public String getUrl() {
        return "jzhClass/queryPraiseSort.json";
    }

    @Override
    protected String getAPIMd5() {
        return JzhConfig.getAPIMd5(teacherId, false);
    }
}
