/*
 * Lists the students of one dynamic passed in the intent and lets the teacher send that dynamic's
 * action to each student separately. loadStudents fetches the roster, and the adapter draws one
 * button per student. Each button's label and enabled state come from isSent and sendingIds. A tap
 * runs sendAction, which moves the student's id from sendingIds to sentIds on success. allSent
 * starts from the passed bean, the server's roster status can raise it, and markAllSentIfDone sets
 * it once every listed student is in sentIds. At that point the bean is marked sent and posted on
 * the default EventBus.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;
import com.elbevio.jazhanghui.teacher.dto.StudentDynamicDetailBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetStudentDynamicListTask;
import com.elbevio.jazhanghui.teacher.httpTask.StudentDynamicTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 学员动态: the students of one dynamic from the home list (extra "dynamicBean"), each with a
 * button that praises, urges or reminds just that student; the dynamic's status says which of the
 * three. Once every student got it, the home row is marked as sent through the EventBus.
 */
public class DynamicActivity extends BaseActivity {

    public static final String KEY_DYNAMIC_BEAN = "dynamicBean";

    /** StudentDynamicDetailBean.status: every student has already been sent the action. */
    private static final int STATUS_ALL_SENT = 1;

    private DynamicBean.DynamicDataBean dynamicBean;
    /**
     * Holds only the non-null entries of the server's list, in the server's order. The adapter
     * indexes into it by position.
     */
    private final List<StudentDynamicDetailBean.StudentDetail> students = new ArrayList<StudentDynamicDetailBean.StudentDetail>();
    /** Ids of students already sent the action, and of those with a request running. */
    private final Set<String> sentIds = new HashSet<String>();
    private final Set<String> sendingIds = new HashSet<String>();
    /**
     * When true, every row shows its sent label and a disabled button, whatever sentIds holds.
     */
    private boolean allSent = false;

    private TextView noticeContentTv;
    private TextView studentHintTv;
    private StudentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        enableBackButton();

        dynamicBean = (DynamicBean.DynamicDataBean) getIntent().getSerializableExtra(KEY_DYNAMIC_BEAN);
        // Every request is keyed on this bean's id and status, so without it the screen closes.
        // The return keeps onCreate from touching the null bean.
        if (dynamicBean == null) {
            finish();
            return;
        }
        setTitle(dynamicBean.typeName == null ? "学员动态" : dynamicBean.typeName);
        // sendMsgStatus 1 means the action already went to everyone. markAllSentIfDone writes the
        // same value back.
        allSent = dynamicBean.sendMsgStatus == 1;

        TextView timeTv = (TextView) findViewById(R.id.dynamicTimeTv);
        noticeContentTv = (TextView) findViewById(R.id.noticeContentTv);
        studentHintTv = (TextView) findViewById(R.id.studentGvHitTv);
        timeTv.setText(dynamicBean.time);
        // This text is replaced by the roster response's noticeContent when that response carries
        // one.
        noticeContentTv.setText(dynamicBean.noticeContent);

        ListView studentLv = (ListView) findViewById(R.id.studentLv);
        adapter = new StudentAdapter();
        studentLv.setAdapter(adapter);
        loadStudents();
    }

    private void loadStudents() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetStudentDynamicListTask(this, dynamicBean.id, new TaskCallback<StudentDynamicDetailBean, Object>() {
            @Override
            public void onSuccess(StudentDynamicDetailBean content) {
                dismissWaitting();
                // The list is cleared only on success, so a failed load keeps whatever rows were
                // shown before.
                students.clear();
                if (content != null) {
                    if (content.noticeContent != null) {
                        noticeContentTv.setText(content.noticeContent);
                    }
                    // The server status can only switch allSent on; a different value never clears
                    // a true flag taken from the bean.
                    if (content.status == STATUS_ALL_SENT) {
                        allSent = true;
                    }
                    if (content.xydtStudents != null) {
                        for (StudentDynamicDetailBean.StudentDetail student : content.xydtStudents) {
                            if (student != null) {
                                students.add(student);
                            }
                        }
                    }
                }
                // Counts only the kept entries. For example, 12 entries with one null show
                // "共11位同学".
                studentHintTv.setText("共" + students.size() + "位同学");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                DialogUtils.showCommonErrorCodeToast(DynamicActivity.this, error);
            }
        }).executeTask();
    }

    private boolean isSent(StudentDynamicDetailBean.StudentDetail student) {
        return allSent || sentIds.contains(student.studentId);
    }

    private void sendAction(final StudentDynamicDetailBean.StudentDetail student) {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        // The id is marked as sending and the list redrawn before the request starts, so the row's
        // button is disabled at once. A second tap can't send again while the first request runs.
        sendingIds.add(student.studentId);
        adapter.notifyDataSetChanged();
        new StudentDynamicTask(this, student.studentId, dynamicBean.id, dynamicBean.status,
                new TaskCallback<Object, Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // A tap moves the id from sendingIds to sentIds. For example, tapping A
                        // gives sendingIds {A}; on success that becomes sendingIds {} and sentIds
                        // {A}.
                        sendingIds.remove(student.studentId);
                        sentIds.add(student.studentId);
                        DialogUtils.showToast(DynamicActivity.this,
                                "已给" + student.studentName + "同学" + actionName(dynamicBean.status));
                        // Runs before the redraw, so a last send that flips allSent shows in the
                        // same redraw.
                        markAllSentIfDone();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable error, String failture) {
                        // On failure the student stays unsent and the button is enabled again, so
                        // the teacher can retry. The network check only picks which toast appears.
                        sendingIds.remove(student.studentId);
                        adapter.notifyDataSetChanged();
                        if (!CommonUtils.isNetWorkAvaiable(DynamicActivity.this)) {
                            DialogUtils.showNetErrorToast(DynamicActivity.this);
                        } else {
                            DialogUtils.showCommonErrorToast(DynamicActivity.this);
                        }
                    }
                }).executeTask();
    }

    /**
     * When the last student got the action the home row switches to its sent state, the same
     * event DynamicViewHolder posts for a group action.
     */
    private void markAllSentIfDone() {
        // Only ids sent while this screen is open count, because sentIds starts empty and is
        // filled only in sendAction's success callback.
        for (StudentDynamicDetailBean.StudentDetail student : students) {
            if (!sentIds.contains(student.studentId)) {
                return;
            }
        }
        allSent = true;
        // Changes the bean taken from the intent and posts it as the event object, so subscribers
        // read sendMsgStatus 1 from it.
        dynamicBean.sendMsgStatus = 1;
        EventBus.getDefault().post(dynamicBean);
    }

    /** Label of the action for the dynamic's status: 1 praise, 2 urge, 3 remind. */
    private static String actionName(String status) {
        // The status is compared as a string. Null or any other value gives "", which getView uses
        // to hide the button.
        if ("1".equals(status)) {
            return "点赞";
        } else if ("2".equals(status)) {
            return "督促";
        } else if ("3".equals(status)) {
            return "提醒";
        }
        return "";
    }

    private class StudentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return students.size();
        }

        @Override
        public Object getItem(int position) {
            return students.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids are not stable across reloads.
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are recycled, so every field below is set on each call. Otherwise a reused
            // row could keep another student's label, visibility or enabled state.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dynamic_student_item, parent, false);
            }
            final StudentDynamicDetailBean.StudentDetail student = students.get(position);
            ImageView studentIv = (ImageView) convertView.findViewById(R.id.studentIv);
            TextView nameTv = (TextView) convertView.findViewById(R.id.studentNameTv);
            TextView remindTv = (TextView) convertView.findViewById(R.id.remindTv);

            // Loads the student's photo through the circle fetcher, with avatar_student as the
            // placeholder image.
            ImageWorkFactory.getCircleFetcher().loadImage(student.studentPhoto, studentIv, R.drawable.avatar_student);
            nameTv.setText(student.studentName);

            boolean sent = isSent(student);
            String status = dynamicBean.status;
            // Each known status sets its own background and label. An unknown status sets neither,
            // but the next lines hide the button for it anyway.
            if ("1".equals(status)) {
                remindTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.remind_selector_56d359_bfbfbf));
                remindTv.setText(sent ? "已赞" : "赞");
            } else if ("2".equals(status)) {
                remindTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.remind_selector_ffa640_bfbfbf));
                remindTv.setText(sent ? "已督促" : "督促");
            } else if ("3".equals(status)) {
                remindTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.remind_selector_ff7467_bfbfbf));
                remindTv.setText(sent ? "已提醒" : "提醒");
            }
            // Unknown statuses get no button.
            remindTv.setVisibility(actionName(status).length() > 0 ? View.VISIBLE : View.GONE);
            // For example, a student with a running request has a disabled button, and so does
            // every student once allSent is true.
            remindTv.setEnabled(!sent && !sendingIds.contains(student.studentId));
            // A new listener on each bind captures this row's student, so a recycled view never
            // sends for the student it showed before.
            remindTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendAction(student);
                }
            });
            return convertView;
        }
    }
}
