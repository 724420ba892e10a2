/*
 * Fetches one year's achievements for a teacher by posting the year and teacher id to
 * teacherAppJiXiaoInfo/getTeacherJiXiaoInfo; the reply data is parsed as a list of Achievements.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.elbevio.jazhanghui.teacher.dto.Achievements;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 根据年得到一年成就
 */
public class GetAchievementsTask extends BaseFiveTask<ArrayList<Achievements>, Object> {


    private String year;
    private String teacherId;

    public GetAchievementsTask(Context ctx, String year, String teacherId, TaskCallback<ArrayList<Achievements>, Object> taskCallback) {
        super(ctx, taskCallback);
        this.year = year;
        this.teacherId = teacherId;
    }

    @Override
    protected String getAPIMd5() {

        return null;
    }

    @Override
    protected Type getDeserializeType() {
        // Overridden because data is a JSON array; the default Object type would not yield
        // Achievements objects.
        return new TypeToken<Response<ArrayList<Achievements>>>() {
        }.getType();
    }

    @Override
    public void execute() {
        RequestParams params = new RequestParams();
        // The put helper stores String.valueOf of each value, so a null year or teacherId is sent
        // as the text "null"; the returned params must be kept.
        params = this.put(params, "teacherId", teacherId);
        params = this.put(params, "year", year);
        this.post(params, null);
    }

    @Override
    protected String getUrl() {
        return "teacherAppJiXiaoInfo/getTeacherJiXiaoInfo";
    }
}
