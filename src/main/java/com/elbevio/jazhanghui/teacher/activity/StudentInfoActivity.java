/*
 * Fetches one student's profile by student id together with the signed-in teacher's user id. It
 * then fills the header fields and builds one row per registered class from
 * student_info_class_item. The loaded bean is kept in studentInfo so the send-message button can
 * pass the student's name to ChatHelper; until a load succeeds, that name is empty. The
 * send-message button's visibility is set once in onCreate from the "from" extra.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.dto.RegistClassBean;
import com.elbevio.jazhanghui.teacher.dto.StudentInfoBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetStuentInfoTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.ChatHelper;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.views.AvatarTextView;

/**
 * 学员信息: name, avatar, phone, school, target school and the classes the student registered
 * for. Extras: "student_id" and "from" ("0" opened from a list, "1" from the chat with this
 * student); from a list the screen offers 发消息, which opens the chat.
 */
public class StudentInfoActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_FROM = "from";
    public static final String KEY_STUDENT_ID = "student_id";
    public static final String FROM_LIST = "0";
    public static final String FROM_CHAT = "1";

    private String studentId;
    private StudentInfoBean studentInfo;

    private AvatarTextView avatarView;
    private TextView nameTv;
    private TextView phoneTv;
    private TextView schoolTv;
    private TextView targetSchoolTv;
    private LinearLayout registClassLayout;
    private TextView sendMsgTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        enableBackButton();
        setTitle("学员信息");

        studentId = getIntent().getStringExtra(KEY_STUDENT_ID);
        // Any value other than "1", including a missing extra, counts as opened from a list.
        boolean fromChat = FROM_CHAT.equals(getIntent().getStringExtra(KEY_FROM));

        avatarView = (AvatarTextView) findViewById(R.id.studentAvatarIv);
        nameTv = (TextView) findViewById(R.id.tv_student_name);
        phoneTv = (TextView) findViewById(R.id.telTv);
        schoolTv = (TextView) findViewById(R.id.tv_school);
        targetSchoolTv = (TextView) findViewById(R.id.tv_target_school);
        registClassLayout = (LinearLayout) findViewById(R.id.registClassLayout);
        sendMsgTv = (TextView) findViewById(R.id.sendMsgTv);
        sendMsgTv.setOnClickListener(this);
        // From the chat the conversation is already open behind this screen.
        sendMsgTv.setVisibility(fromChat ? View.GONE : View.VISIBLE);

        requestData();
    }

    private void requestData() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        // The teacher's id is read from the XESUserInfo singleton at request time.
        new GetStuentInfoTask(this, studentId, XESUserInfo.getInstance().userId, new TaskCallback<StudentInfoBean, Object>() {
            @Override
            public void onSuccess(StudentInfoBean info) {
                dismissWaitting();
                fill(info);
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                dismissWaitting();
                DialogUtils.showCommonErrorToast(StudentInfoActivity.this);
            }
        }).executeTask();
    }

    private void fill(StudentInfoBean info) {
        // A null reply changes nothing, so the fields keep their layout text and studentInfo stays
        // unset.
        if (info == null) {
            return;
        }
        studentInfo = info;
        nameTv.setText(info.studentName);
        CommonUtils.setAvator(avatarView, info.studentImage, info.studentName);
        // A null or empty phone, school or target school shows "--"; the name is set as it comes,
        // with no fallback.
        phoneTv.setText(textOrDash(info.phone));
        schoolTv.setText(textOrDash(info.readingSchool));
        targetSchoolTv.setText(textOrDash(info.targetSchool));

        // Old rows are removed first, so filling again does not duplicate classes.
        registClassLayout.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        if (info.registClassList == null || info.registClassList.isEmpty()) {
            // With no classes a single row still appears, carrying the 暂无报名班级 text with its date
            // hidden.
            View row = layoutInflater.inflate(R.layout.student_info_class_item, registClassLayout, false);
            ((TextView) row.findViewById(R.id.tv_class_name)).setText("暂无报名班级");
            row.findViewById(R.id.tv_date).setVisibility(View.GONE);
            registClassLayout.addView(row);
            return;
        }
        for (RegistClassBean registClass : info.registClassList) {
            // The row is inflated against the parent without attaching, so it keeps its layout
            // params; it is then added explicitly.
            View row = layoutInflater.inflate(R.layout.student_info_class_item, registClassLayout, false);
            ((TextView) row.findViewById(R.id.tv_class_name)).setText(registClass.claName);
            ((TextView) row.findViewById(R.id.tv_date)).setText(registClass.classTimeNames);
            registClassLayout.addView(row);
        }
    }

    private static String textOrDash(String text) {
        return StringUtil.isNullOrEmpty(text) ? "--" : text;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sendMsgTv) {
            // studentId comes from the intent, so the chat can open even if the profile failed to
            // load; only the name falls back to empty.
            String name = studentInfo == null ? "" : studentInfo.studentName;
            ChatHelper.toChatWithStudent(this, studentId, name);
        }
    }
}
