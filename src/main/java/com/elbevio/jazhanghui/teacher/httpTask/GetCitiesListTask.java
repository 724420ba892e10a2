/*
 * Downloads the city list with a parameterless GET to city/achieveCityList and hands the callback
 * an ArrayList of AreaItem.
 */
package com.elbevio.jazhanghui.teacher.httpTask;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.elbevio.jazhanghui.teacher.config.JzhConfig;
import com.elbevio.jazhanghui.teacher.dto.AreaItem;
import com.elbevio.jazhanghui.teacher.dto.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GetCitiesListTask extends BaseFiveTask<ArrayList<AreaItem>,Object>{

    public GetCitiesListTask(Context context, TaskCallback<ArrayList<AreaItem>, Object> mCallback) {
        super(context, mCallback);
    }

    @Override
    public void execute() {
        get(null, null);
    }

    @Override
    protected Type getDeserializeType() {
        // Wrapping the list type in a TypeToken keeps ArrayList<AreaItem> intact for Gson, which a
        // plain class literal could not express.
        return new TypeToken<Response<ArrayList<AreaItem>>>(){}.getType();
    }

    @Override
    public String getUrl() {
        return "city/achieveCityList";
    }

    @Override
    protected String getAPIMd5() {
        // An empty string is hashed because the request carries no parameters.
        return JzhConfig.getAPIMd5("", false);
    }
}
