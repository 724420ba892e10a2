/*
 * Collects free-text feedback and sends it with SendMrFeedBackTask when the send text in the title
 * bar is tapped. send trims the text and stops with a toast on blank input or no network.
 * Otherwise it disables send, shows a waiting indicator and hides the keyboard before the request
 * starts. Success closes the screen, while failure re-enables send with the text still in the box,
 * so the user can retry.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.httpTask.SendMrFeedBackTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.Utility;

/**
 * 微报告意见反馈: a text box and a send button in the title bar. Blank text is not sent.
 */
public class MrFeedBackActivity extends BaseActivity {

    private EditText feedbackEt;
    private TextView sendTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mr_feedback);
        enableBackButton();
        setTitle("意见反馈");
        feedbackEt = (EditText) findViewById(R.id.mrFeedbackEt);

        // The send button is built in code, not in the layout, and registered as the right title
        // button; its taps arrive through handleRightClick.
        sendTv = new TextView(this);
        sendTv.setText("发送");
        sendTv.setTextColor(getResources().getColor(R.color.white));
        sendTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sendTv.setGravity(Gravity.CENTER);
        addRightTitleButton(sendTv, TAG_RIGHT);
    }

    @Override
    protected void handleRightClick() {
        send();
    }

    private void send() {
        // Trimming makes "   " count as empty and keeps leading and trailing spaces out of what is
        // sent.
        String content = feedbackEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            DialogUtils.showToast(this, "请输入您的反馈内容，谢谢！");
            return;
        }
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        // Send stays disabled while the request runs, so one tap sends one feedback.
        sendTv.setEnabled(false);
        showWaitting();
        Utility.hideKeyboadr(this, getCurrentFocus());
        new SendMrFeedBackTask(this, content, new TaskCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissWaitting();
                DialogUtils.showToast(MrFeedBackActivity.this, "反馈提交成功");
                finish();
            }

            // The failure toast is a fixed text; neither error nor the message string is shown.
            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                // Turning send back on here is what allows a retry; success needs no such step
                // because the screen finishes.
                sendTv.setEnabled(true);
                DialogUtils.showToast(MrFeedBackActivity.this, "反馈提交失败，请稍后再试");
            }
        }).executeTask();
    }
}
