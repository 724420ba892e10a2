package com.elbevio.jazhanghui.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.dto.BindedTelInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetBindedTelTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.SPHelper;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.List;

/**
 * 帐号安全 (opened from the "me" tab): the bound phone and the change of the login password.
 * <p>
 * Each time it shows, the bound phone is asked from the server (GetBindedTelTask). Whether one is
 * bound is stored per user as SPHelper.SP_KEY_ACCOUNTSECUREFLAG, which MeFragment reads to hide its
 * "bind your phone" badge. Tapping the phone row binds a phone (none bound yet) or changes it
 * (verify the old phone first); see BindingTelActivity.
 */
@NBSInstrumented
public class AccountSecureIndexActivity extends BaseActionBarActivity implements View.OnClickListener {

    private TextView telTv;
    /** the bound phone, null until the server answered or when none is bound */
    private String bindedTel;
    /**
     * True once a server answer was shown; before that a null bindedTel does not mean that no
     * phone is bound.
     */
    private boolean telLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_secure_index);
        setTitle("帐号安全");
        setBackText("");

        telTv = (TextView) findViewById(R.id.telTv);
        findViewById(R.id.toBindingTelLyt).setOnClickListener(this);
        findViewById(R.id.toModifyPwdTv).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after coming back from binding / changing the phone.
        loadBindedTel();
    }

    /**
     * Without network only a toast is shown, and telLoaded keeps its value, so a tap on the phone
     * row asks the server again.
     */
    private void loadBindedTel() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        showWaitting();
        new GetBindedTelTask(this, new TaskCallback<List<BindedTelInfo>, Object>() {
            @Override
            public void onSuccess(List<BindedTelInfo> result) {
                dismissWaitting();
                String tel = null;
                // Only the first entry is read; an empty list, a null first entry or a blank
                // bindPhone all count as no phone bound.
                if (result != null && !result.isEmpty() && result.get(0) != null) {
                    tel = result.get(0).bindPhone;
                }
                showBindedTel(StringUtil.isNullOrEmpty(tel) ? null : tel);
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {
                dismissWaitting();
                // A failed request changes neither the shown phone nor the stored flag.
                DialogUtils.showFailureToast(AccountSecureIndexActivity.this, error);
            }
        }).executeTask();
    }

    private void showBindedTel(String tel) {
        bindedTel = tel;
        telLoaded = true;
        telTv.setText(tel == null ? "未绑定" : maskTel(tel));
        // Written on every answer, so the flag also turns false when the server reports no phone.
        SPHelper.put(getApplicationContext(), SPHelper.SP_KEY_ACCOUNTSECUREFLAG, tel != null);
    }

    /** 13812345678 -> 138****5678; other lengths are shown as they are */
    static String maskTel(String tel) {
        // Keeps the first 3 and the last 4 digits; a null tel comes back as null.
        if (tel != null && tel.length() == 11) {
            return tel.substring(0, 3) + "****" + tel.substring(7);
        }
        return tel;
    }

    @Override
    public void onClick(View v) {
        // Every case leaves the switch by break, so onClickEventExit always pairs with this call.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.toBindingTelLyt:
                if (!telLoaded) {
                    // Not known yet whether a phone is bound: ask again instead of guessing.
                    loadBindedTel();
                    break;
                }
                Intent intent = new Intent(this, BindingTelActivity.class);
                if (bindedTel == null) {
                    intent.putExtra(BindingTelActivity.EXTRA_MODE, BindingTelActivity.MODE_BIND);
                } else {
                    // Changing the phone starts by verifying the old one; the old number goes
                    // along because that screen shows it and sends the code to it.
                    intent.putExtra(BindingTelActivity.EXTRA_MODE, BindingTelActivity.MODE_VERIFY_OLD);
                    intent.putExtra(BindingTelActivity.EXTRA_TEL, bindedTel);
                }
                startActivity(intent);
                break;
            case R.id.toModifyPwdTv:
                CommonUtils.standardIntent(this, ModifyPasswordActivity.class);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
