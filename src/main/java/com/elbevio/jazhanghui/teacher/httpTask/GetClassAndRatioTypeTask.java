/*
 * Fetches class and ratio-type data for a teacher in one school year and term by posting to
 * teacherAppThreeRatio/getClassAndRatioType, producing a single ClassAndRatioTypeInfo. Year and
 * term are fixed at construction. The teacher id is read from XESUserInfo at hashing time and
 * again when the request is sent.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.ClassAndRatioTypeInfo;
import com.elbevio.jazhanghui.teacher.dto.Response;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetClassAndRatioTypeTask extends BaseFiveTask<ClassAndRatioTypeInfo,Object> {

    private String year;
    private String termId;

    public GetClassAndRatioTypeTask(Context context,String year, String termId, TaskCallback<ClassAndRatioTypeInfo, Object> mCallback) {
        super(context, mCallback);
        this.year = year;
        this.termId = termId;
    }

    @Override
    protected String getAPIMd5() {
        // Only the user id is hashed. year and termId are posted but left out of the list, so
        // changing them does not change the hash.
        List<String> list = new ArrayList<String>();
        list.add(XESUserInfo.getInstance().userId);
        return getMd5Str(list, true, false, "");
    }

    @Override
    protected Type getDeserializeType() {
        return new TypeToken<Response<ClassAndRatioTypeInfo>>() {}.getType();
    }

    @Override
    public void execute() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("teacherId", XESUserInfo.getInstance().userId);
        // year and termId are sent exactly as the caller supplied them, with no checking here.
        requestParams.put("year", year);
        requestParams.put("termId", termId);
        post(requestParams, null);
    }

    @Override
    protected String getUrl() {
        return "teacherAppThreeRatio/getClassAndRatioType";
    }
}
