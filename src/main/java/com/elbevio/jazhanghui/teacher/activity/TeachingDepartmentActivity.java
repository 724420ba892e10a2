/*
 * Loads one teaching-department notice by the id passed in the intent and shows its send time and
 * text in two labels. There is a single request per screen opening. On failure or without a
 * network a toast appears, and the labels keep their inflated text.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.dto.AdepandmentBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetAdepandmentTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

/**
 * 教务咨询: one notice from the teaching department, opened from the home list with the extra
 * "teaching_department_id".
 */
public class TeachingDepartmentActivity extends BaseActivity {

    public static final String KEY_ID = "teaching_department_id";

    private TextView timeTv;
    private TextView contentTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_department);
        enableBackButton();
        setTitle("教务咨询");
        timeTv = (TextView) findViewById(R.id.departmentTimeTv);
        contentTv = (TextView) findViewById(R.id.departmentContentTv);
        loadNotice(getIntent().getStringExtra(KEY_ID));
    }

    private void loadNotice(String id) {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            // Offline, the request is skipped and nothing retries it later.
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetAdepandmentTask(this, id, new TaskCallback<AdepandmentBean, Object>() {
            @Override
            public void onSuccess(AdepandmentBean content) {
                dismissWaitting();
                // A null body leaves the labels untouched; only a non-null reply writes sendTime
                // and content.
                if (content != null) {
                    timeTv.setText(content.sendTime);
                    contentTv.setText(content.content);
                }
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                // The toast is built from the Throwable, so the user sees an error-code message
                // rather than a generic one.
                DialogUtils.showCommonErrorCodeToast(TeachingDepartmentActivity.this, error);
            }
        }).executeTask();
    }
}
