/*
 * Runs one step of binding or changing a phone through an SMS code. onCreate fixes the mode from
 * the intent and sets the texts; sendVerifyCode asks for a code and submit checks it, and each
 * picks its server task by mode. getTel and checkTel come before both calls, so the phone asked
 * for a code is validated the same way as the phone submitted. Verifying the old phone binds
 * nothing: it replaces this screen with a new one in MODE_BIND_NEW. The countdown helper drives
 * the code button and is stopped on a failed request and in onDestroy.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.dto.VerifyTelVerifyCodeInfo;
import com.elbevio.jazhanghui.teacher.httpTask.BindingNewTelTask;
import com.elbevio.jazhanghui.teacher.httpTask.BindingTelTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetTelVerifyCodeTask2;
import com.elbevio.jazhanghui.teacher.httpTask.GetToBindNewTelVerifyCodeTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetToBindTelVerifyCodeTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.httpTask.VerifyTelVerifyCodeTask2;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.SPHelper;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.VerifyCodeBtnHelper;

/**
 * Phone number + SMS code form of the account-security hub, in one of three modes (EXTRA_MODE):
 * <ul>
 * <li>MODE_BIND: no phone bound yet; code by GetToBindTelVerifyCodeTask, bound by BindingTelTask.</li>
 * <li>MODE_VERIFY_OLD: changing the bound phone (EXTRA_TEL), step 1: a code is sent to the old
 * phone (GetTelVerifyCodeTask2) and checked (VerifyTelVerifyCodeTask2); then MODE_BIND_NEW opens.</li>
 * <li>MODE_BIND_NEW: step 2: code to the new phone (GetToBindNewTelVerifyCodeTask), bound by
 * BindingNewTelTask.</li>
 * </ul>
 * A successful binding stores SPHelper.SP_KEY_ACCOUNTSECUREFLAG = true (read by MeFragment).
 */
@NBSInstrumented
public class BindingTelActivity extends BaseActionBarActivity implements View.OnClickListener {

    public static final String EXTRA_MODE = "mode";
    /** the bound phone, for MODE_VERIFY_OLD */
    public static final String EXTRA_TEL = "tel";

    public static final int MODE_BIND = 0;
    public static final int MODE_VERIFY_OLD = 1;
    public static final int MODE_BIND_NEW = 2;

    private int mode;
    private String oldTel;
    private EditText telEdt;
    private EditText verifyCodeEdt;
    private VerifyCodeBtnHelper verifyCodeBtnHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_tel);
        setBackText("");

        // Without the extra the screen acts as a first binding.
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_BIND);
        oldTel = getIntent().getStringExtra(EXTRA_TEL);
        // Verifying an old phone needs that phone. With none given, getTel would return null or
        // empty and checkTel would reject every tap, so the screen falls back to a plain binding.
        if (mode == MODE_VERIFY_OLD && StringUtil.isNullOrEmpty(oldTel)) {
            mode = MODE_BIND;
        }

        TextView telHitTv = (TextView) findViewById(R.id.telHitTv);
        telEdt = (EditText) findViewById(R.id.telEdt);
        verifyCodeEdt = (EditText) findViewById(R.id.verifyCodeEdt);
        Button verifyCodeBtn = (Button) findViewById(R.id.verifyCodeBtn);
        verifyCodeBtnHelper = new VerifyCodeBtnHelper(verifyCodeBtn);
        verifyCodeBtn.setOnClickListener(this);
        findViewById(R.id.sureTv).setOnClickListener(this);

        if (mode == MODE_VERIFY_OLD) {
            setTitle("验证原手机号");
            telHitTv.setText("更换手机号前，请先验证当前绑定的手机号");
            // Only the masked form is shown, and the field is locked. The real number comes from
            // oldTel through getTel, never from this field, so the masked text is never sent.
            telEdt.setText(AccountSecureIndexActivity.maskTel(oldTel));
            telEdt.setEnabled(false);
        } else if (mode == MODE_BIND_NEW) {
            setTitle("绑定新手机号");
            telHitTv.setText("请输入要绑定的新手机号");
        } else {
            setTitle("绑定手机号");
            telHitTv.setText("绑定手机号后，可以用手机号找回密码");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any countdown still running when the screen goes away.
        verifyCodeBtnHelper.stopCountDownTime();
        super.onDestroy();
    }

    /** the phone the form is about: the bound one in MODE_VERIFY_OLD, else what was typed */
    private String getTel() {
        // Example: in MODE_VERIFY_OLD with oldTel 13812345678 this returns 13812345678, although
        // the field shows 138****5678. In the other modes a typed " 13912345678 " becomes
        // "13912345678".
        return mode == MODE_VERIFY_OLD ? oldTel : telEdt.getText().toString().trim();
    }

    private boolean checkTel(String tel) {
        if (StringUtil.isNullOrEmpty(tel)) {
            DialogUtils.showToast(this, "请输入手机号");
            return false;
        }
        // Exactly 11 digits starting with 1: 13812345678 passes, while 1381234567 (10 digits) and
        // 23812345678 fail. In MODE_VERIFY_OLD the stored oldTel is what is checked.
        if (!tel.matches("1\\d{10}")) {
            DialogUtils.showToast(this, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.verifyCodeBtn:
                sendVerifyCode();
                break;
            case R.id.sureTv:
                submit();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void sendVerifyCode() {
        String tel = getTel();
        if (!checkTel(tel)) {
            return;
        }
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        // Counting down at once keeps the button from being tapped twice while the request runs.
        verifyCodeBtnHelper.countDownTime();
        TaskCallback<Object, Object> callback = new TaskCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                DialogUtils.showToast(BindingTelActivity.this, "验证码已发送");
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {
                // Ends the countdown so a failed request can be retried at once.
                verifyCodeBtnHelper.stopCountDownTime();
                DialogUtils.showFailureToast(BindingTelActivity.this, error);
            }
        };
        // Each mode asks a different task for the code. Any mode other than the two named here,
        // MODE_BIND included, uses GetToBindTelVerifyCodeTask.
        if (mode == MODE_VERIFY_OLD) {
            new GetTelVerifyCodeTask2(this, tel, callback).executeTask();
        } else if (mode == MODE_BIND_NEW) {
            new GetToBindNewTelVerifyCodeTask(this, tel, callback).executeTask();
        } else {
            new GetToBindTelVerifyCodeTask(this, tel, callback).executeTask();
        }
    }

    private void submit() {
        final String tel = getTel();
        if (!checkTel(tel)) {
            return;
        }
        String code = verifyCodeEdt.getText().toString().trim();
        // Only checked for being present here; whether the code is right is decided by the server
        // task.
        if (StringUtil.isNullOrEmpty(code)) {
            DialogUtils.showToast(this, "请输入验证码");
            return;
        }
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        if (mode == MODE_VERIFY_OLD) {
            new VerifyTelVerifyCodeTask2(this, tel, code, new TaskCallback<VerifyTelVerifyCodeInfo, Object>() {
                @Override
                public void onSuccess(VerifyTelVerifyCodeInfo result) {
                    dismissWaitting();
                    // The next step starts without EXTRA_TEL. oldTel is therefore null there,
                    // which the MODE_BIND_NEW paths never read.
                    Intent intent = new Intent(BindingTelActivity.this, BindingTelActivity.class);
                    intent.putExtra(EXTRA_MODE, MODE_BIND_NEW);
                    startActivity(intent);
                    // Finishing this step means back from the new-phone screen returns to the hub,
                    // not to the old-phone check.
                    finish();
                }

                @Override
                public void onFailure(Throwable error, String errorMsg) {
                    dismissWaitting();
                    DialogUtils.showFailureToast(BindingTelActivity.this, error);
                }
            }).executeTask();
            // Returns so the old-phone check never falls through into the binding tasks below.
            return;
        }
        TaskCallback<Object, Object> bindCallback = new TaskCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissWaitting();
                // Set before finishing. The hub also rewrites this flag from the server each time
                // it resumes.
                SPHelper.put(getApplicationContext(), SPHelper.SP_KEY_ACCOUNTSECUREFLAG, true);
                DialogUtils.showToast(BindingTelActivity.this, "绑定成功");
                // Only a caller that started this screen for a result sees RESULT_OK; the hub
                // opens it with startActivity.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {
                dismissWaitting();
                DialogUtils.showFailureToast(BindingTelActivity.this, error);
            }
        };
        // MODE_BIND_NEW binds through its own task. MODE_BIND uses BindingTelTask, and so would
        // any other mode value.
        if (mode == MODE_BIND_NEW) {
            new BindingNewTelTask(this, tel, code, bindCallback).executeTask();
        } else {
            new BindingTelTask(this, tel, code, bindCallback).executeTask();
        }
    }
}
