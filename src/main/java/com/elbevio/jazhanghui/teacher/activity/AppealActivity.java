/*
 * Collects an appeal against a refund and sends it. onCreate reads the ids and the name from the
 * intent and starts loading the reasons. The adapter draws one row per reason and marks the one at
 * selectedIndex, and submit sends the chosen reason's appealId with the typed text. The reasons
 * list and selectedIndex are shared by the load callback, the row click listener, the adapter and
 * submit, and each reload clears the choice. While a submit is in flight the button is disabled;
 * it is enabled again only on failure, because success closes the screen.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.dto.ReasonBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetAddAppealCause;
import com.elbevio.jazhanghui.teacher.httpTask.GetReasonTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 申诉: files an appeal against a refund. One reason is picked from the server's list, an
 * explanation may be added. Extras: "classId", "registId", "studentId", "studentName". After a
 * successful submit the registId is posted on the EventBus (RefundFragment and
 * RefundDetailsActivity refresh on it).
 */
public class AppealActivity extends BaseActivity implements View.OnClickListener {

    private String classId;
    private String registId;
    private String studentId;
    private String studentName;

    /**
     * Filled only by loadReasons. The adapter reads this list directly, so each change to it is
     * followed by notifyDataSetChanged; otherwise the list view would draw from a stale count.
     */
    private final List<ReasonBean> reasons = new ArrayList<ReasonBean>();
    private ReasonAdapter reasonAdapter;
    /** Index into reasons of the chosen reason, -1 while none is chosen. */
    private int selectedIndex = -1;

    private EditText contentEt;
    private TextView sureTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        enableBackButton();
        setTitle("申诉");

        classId = getIntent().getStringExtra("classId");
        registId = getIntent().getStringExtra("registId");
        studentId = getIntent().getStringExtra("studentId");
        studentName = getIntent().getStringExtra("studentName");

        TextView studentNameTv = (TextView) findViewById(R.id.appealStudentNameTv);
        // A missing name shows only the label, "学员姓名：", instead of "学员姓名：null".
        studentNameTv.setText("学员姓名：" + (studentName == null ? "" : studentName));
        contentEt = (EditText) findViewById(R.id.appealContentEt);
        sureTv = (TextView) findViewById(R.id.sureTv);
        sureTv.setOnClickListener(this);

        ListView reasonLv = (ListView) findViewById(R.id.reasonLv);
        reasonAdapter = new ReasonAdapter();
        reasonLv.setAdapter(reasonAdapter);
        reasonLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap only moves the choice. Redrawing every row clears the old check mark and
                // sets the new one.
                selectedIndex = position;
                reasonAdapter.notifyDataSetChanged();
            }
        });
        loadReasons();
    }

    private void loadReasons() {
        // With no network nothing is loaded and the list stays empty, so submit refuses with
        // "请选择申诉原因" until the screen is opened again.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetReasonTask(this, new TaskCallback<List<ReasonBean>, Object>() {
            @Override
            public void onSuccess(List<ReasonBean> content) {
                dismissWaitting();
                reasons.clear();
                if (content != null) {
                    reasons.addAll(content);
                }
                // An old index could point at a different reason, or past the end, in the new
                // list, so the choice is reset.
                selectedIndex = -1;
                reasonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                DialogUtils.showCommonErrorCodeToast(AppealActivity.this, error);
            }
        }).executeTask();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sureTv) {
            submit();
        }
    }

    private void submit() {
        // The upper bound catches an index left over from a longer list. For example, with 3
        // reasons only 0 to 2 pass.
        if (selectedIndex < 0 || selectedIndex >= reasons.size()) {
            DialogUtils.showToast(this, "请选择申诉原因");
            return;
        }
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        ReasonBean reason = reasons.get(selectedIndex);
        // The explanation is optional. An empty one is sent as an empty string.
        String contents = contentEt.getText().toString().trim();
        // Disabled until the reply, so one tap files one appeal.
        sureTv.setEnabled(false);
        showWaitting();
        // The reason is sent by its appealId, not by its shown text.
        new GetAddAppealCause(this, classId, registId, studentId, studentName, reason.appealId, contents,
                new TaskCallback<Object, Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        dismissWaitting();
                        DialogUtils.showToast(AppealActivity.this, "申诉提交成功");
                        // EventBus cannot post null.
                        if (registId != null) {
                            EventBus.getDefault().post(registId);
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable error, String failture) {
                        dismissWaitting();
                        // Enabled again so the teacher can retry. On success the screen closes
                        // instead.
                        sureTv.setEnabled(true);
                        DialogUtils.showCommonErrorCodeToast(AppealActivity.this, error);
                    }
                }).executeTask();
    }

    /**
     * Item ids are plain positions, and the selection is kept by position too, which is why
     * loadReasons resets selectedIndex whenever the list is replaced.
     */
    private class ReasonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.appeal_reason_item, parent, false);
            }
            // Rows are recycled, so both the text and the check state are set on every call.
            // Otherwise a reused row could keep the previous reason's mark.
            TextView reasonTv = (TextView) convertView.findViewById(R.id.reasonTv);
            ImageView checkIv = (ImageView) convertView.findViewById(R.id.checkIV);
            reasonTv.setText(reasons.get(position).reason);
            checkIv.setSelected(position == selectedIndex);
            return convertView;
        }
    }
}
