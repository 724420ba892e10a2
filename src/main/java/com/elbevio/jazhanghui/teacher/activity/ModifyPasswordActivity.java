/*
 * Lets the user change the login password in two server round trips. submit reads the three fields
 * and stops with a toast if the old or new password is empty, the repeat differs, or there is no
 * network. It then shows a waiting indicator and sends the old password for checking. Only after
 * that check succeeds does modifyPassword send the old and new password together. The indicator
 * stays up across both requests and is dismissed by whichever callback ends the chain. Success
 * toasts and closes the screen; either failure toasts the error and leaves the fields as typed.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.httpTask.ModifyPasswordTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.httpTask.VerifyPasswordTask;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

/**
 * 修改登录密码 (from the account-security hub): the old password is checked first
 * (VerifyPasswordTask), then the new one is set (ModifyPasswordTask).
 */
@NBSInstrumented
public class ModifyPasswordActivity extends BaseActionBarActivity implements View.OnClickListener {

    private EditText pwdEdt;
    private EditText newPwdEdt;
    private EditText reNewPwdEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        setTitle("修改登录密码");
        setBackText("");

        pwdEdt = (EditText) findViewById(R.id.pwdEdt);
        newPwdEdt = (EditText) findViewById(R.id.newPwdEdt);
        reNewPwdEdt = (EditText) findViewById(R.id.reNewPwdEdt);
        findViewById(R.id.sureTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tracing enter and exit calls bracket the whole handler, so any new branch must still
        // fall through to the exit call below.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.sureTv) {
            submit();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submit() {
        final String oldPwd = pwdEdt.getText().toString();
        final String newPwd = newPwdEdt.getText().toString();
        String reNewPwd = reNewPwdEdt.getText().toString();
        if (StringUtil.isNullOrEmpty(oldPwd)) {
            DialogUtils.showToast(this, "请输入原密码");
            return;
        }
        if (StringUtil.isNullOrEmpty(newPwd)) {
            DialogUtils.showToast(this, "请输入新密码");
            return;
        }
        // The comparison is exact and case-sensitive, so "abc" against "abc " is rejected here. An
        // empty repeat needs no check of its own, because it can never equal the non-empty newPwd.
        if (!newPwd.equals(reNewPwd)) {
            DialogUtils.showToast(this, "两次输入的新密码不一致");
            return;
        }
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        // The check runs on its own request; its failure ends the chain here and the new password
        // is never sent.
        new VerifyPasswordTask(this, oldPwd, new TaskCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                // No dismissWaitting here: the same indicator stays up through the second request
                // and is closed by its callbacks.
                modifyPassword(oldPwd, newPwd);
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {
                dismissWaitting();
                DialogUtils.showFailureToast(ModifyPasswordActivity.this, error);
            }
        }).executeTask();
    }

    /**
     * Reached only from a successful old-password check; the old password is sent again with the
     * new one.
     */
    private void modifyPassword(String oldPwd, String newPwd) {
        new ModifyPasswordTask(this, oldPwd, newPwd, new TaskCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissWaitting();
                DialogUtils.showToast(ModifyPasswordActivity.this, "密码修改成功");
                finish();
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {
                dismissWaitting();
                DialogUtils.showFailureToast(ModifyPasswordActivity.this, error);
            }
        }).executeTask();
    }
}
