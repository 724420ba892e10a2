/*
 * Task callback base whose failure handler shows a short toast with the http_failed_hint string,
 * ignoring the failure text; subclasses supply the rest of TaskCallback.
 */
package com.elbevio.jazhanghui.teacher.base;

import android.content.Context;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;

public abstract class BaseTaskCallBack<S,P> extends TaskCallback<S,P> {

    private Context context ;

    public BaseTaskCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(String failture) {
        Toast.makeText(context,R.string.http_failed_hint,Toast.LENGTH_SHORT).show();
    }
}
