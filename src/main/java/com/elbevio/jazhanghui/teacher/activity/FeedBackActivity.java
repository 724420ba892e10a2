/*
 * Collects free-text feedback and submits it through FeedBackParser together with the current user
 * id (an empty string when there is none) and userType "2". The result comes back as a Message to
 * the handler field. send disables the send button and shows the progress dialog before the
 * request; the handler dismisses the dialog and re-enables the button on every reply, and closes
 * the screen only on success. The soft keyboard is hidden after sending and whenever the screen
 * pauses.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.parser.FeedBackParser;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends Activity implements View.OnClickListener {

    private static final String TAG = FeedBackActivity.class.getSimpleName();

    private ImageView ivBackAction;
    private TextView tvSend;
    private EditText etFeedBack;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FeedBackFragment");
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeKey();
        MobclickAgent.onPageEnd("FeedBackFragment");
    }


    private void findViews() {
        ivBackAction = (ImageView) findViewById(R.id.iv_back_action);
        ivBackAction.setOnClickListener(this);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        etFeedBack = (EditText) findViewById(R.id.et_user_feedback);
        etFeedBack.setHint("请留下点什么内容吧…");
        // The progress dialog is created once here and reused for every send.
        progressDialog = DialogUtils.progerssDialogSigle(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_action:
                finish();
                break;
            case R.id.tv_send:
                send();
                break;
        }
    }

    private void send() {
        // Both checks return before the button is disabled or the dialog is shown, so nothing has
        // to be reset on these paths.
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            Toast.makeText(this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        String content = etFeedBack.getText().toString();
        // Only empty text is rejected; text made only of spaces is still sent.
        if (content.length() < 1) {
            Toast.makeText(this, "请输入您的反馈内容，谢谢！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabling the button blocks duplicate submissions while a request is pending; the
        // handler enables it again.
        tvSend.setEnabled(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<String, String>();
        params.put("content", content);
        if (!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().userId)) {
            params.put("userId", XESUserInfo.getInstance().userId);
        } else {
            params.put("userId", "");
        }
        params.put("userType", "2");

        FeedBackParser feedBackparser = new FeedBackParser(handler, params);
        feedBackparser.parser();
        closeKey();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs there and can touch views; 14000 means success, 14001 failure and 250 a
     * network error, and any other code only resets the dialog and button.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            progressDialog.dismiss();
            tvSend.setEnabled(true);

            switch (msg.what) {
                case 14000: // 反馈提交成功
                    Toast.makeText(FeedBackActivity.this, "反馈提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case 14001: // 反馈提交失败
                    Toast.makeText(FeedBackActivity.this, "反馈提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                case 250: // 网络错误
                    Toast.makeText(FeedBackActivity.this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void closeKey() {
        // Hides the keyboard through the focused view's window token; if no view has focus,
        // nothing happens.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            IBinder binder = view.getApplicationWindowToken();
            if (binder != null && im != null && view != null) {
                im.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
