/*
 * Asks for the wages query password and checks it by loading wage details with GetWagesDetailTask.
 * A non-empty date is never sent from here. The password travels with the request. The callback
 * either passes the password and the loaded bean to the host activity or turns the failure into a
 * toast. XesHttpException codes 100118 and 100120 get their own messages. The link under the
 * button opens the set-password page through the same host interface.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.ChangeFragmentListener;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.WagesDetailBean;
import com.elbevio.jazhanghui.teacher.httpTask.GetWagesDetailTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.httpTask.XesHttpException;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

/**
 * First page of 我的工资: the wages query password. A right password loads the default month
 * (GetWagesDetailTask with an empty date, the server picks the month) and hands password and data
 * to the host (ChangeFragmentListener.showWagesFragment). Server codes 100118 (wrong password) and
 * 100120 (locked) get their own messages, as in WagesFragment.
 */
@NBSInstrumented
public class WagesPasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Compared with the code carried by XesHttpException. These are public constants, so other
     * classes can test the same server codes.
     */
    public static final String CODE_WRONG_PASSWORD = "100118";
    public static final String CODE_PASSWORD_LOCKED = "100120";

    private EditText pwdEdt;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wages_password, container, false);
        pwdEdt = (EditText) view.findViewById(R.id.pwdEdt);
        view.findViewById(R.id.sureTv).setOnClickListener(this);
        view.findViewById(R.id.toFindPwdTv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Both buttons share this listener and are told apart by view id; any other id does
        // nothing.
        if (v.getId() == R.id.sureTv) {
            queryWages();
        } else if (v.getId() == R.id.toFindPwdTv) {
            if (activity instanceof ChangeFragmentListener) {
                ((ChangeFragmentListener) activity).showFindPasswordFragment();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void queryWages() {
        // Declared final because the anonymous callback reads it on success to hand it on to the
        // host.
        final String pwd = pwdEdt.getText().toString();
        // An empty password is rejected locally, so the server is never asked with "".
        if (StringUtil.isNullOrEmpty(pwd)) {
            DialogUtils.showToast(activity, "请输入查询密码");
            return;
        }
        // The network check comes after the input check, so an empty field is reported even when
        // offline.
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
            return;
        }
        showWaitting();
        // The empty third argument is the month to load.
        new GetWagesDetailTask(activity, pwd, "", new TaskCallback<WagesDetailBean, Object>() {
            @Override
            public void onSuccess(WagesDetailBean content) {
                dismissWaitting();
                // A success with no body is treated as an error, so the host never gets a null
                // bean.
                if (content == null) {
                    DialogUtils.showCommonErrorToast(activity);
                    return;
                }
                // The host gets both the password and the loaded data.
                if (activity instanceof ChangeFragmentListener) {
                    ((ChangeFragmentListener) activity).showWagesFragment(pwd, content);
                }
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                // Only XesHttpException carries a server code. Any other Throwable leaves code
                // null, and then neither equals test matches. Example: code "100120" skips the
                // first test and shows the lock message.
                String code = error instanceof XesHttpException ? ((XesHttpException) error).getCode() : null;
                if (CODE_WRONG_PASSWORD.equals(code)) {
                    DialogUtils.showToast(activity, "密码错误");
                } else if (CODE_PASSWORD_LOCKED.equals(code)) {
                    DialogUtils.showToast(activity, "密码锁定");
                } else {
                    // Any other code, or none at all, gets the generic failure toast built from
                    // the error.
                    DialogUtils.showFailureToast(activity, error);
                }
            }
        }).executeTask();
    }
}
