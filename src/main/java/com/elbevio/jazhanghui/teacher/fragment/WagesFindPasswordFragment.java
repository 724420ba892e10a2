/*
 * Lets the user set a new wages query password, entered twice, and sends it to the server with
 * SetQueryPassowrdTask. The confirm button checks the input, shows the waiting dialog and starts
 * the task. The callback closes the dialog. On success it asks the host activity, if it implements
 * ChangeFragmentListener, to show the password page again, so the new password can be entered
 * there. Nothing is stored locally; the fields are read only when the button is pressed.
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
import com.elbevio.jazhanghui.teacher.httpTask.SetQueryPassowrdTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

/**
 * Sets (or resets, when forgotten or locked) the wages query password with SetQueryPassowrdTask,
 * then returns to the password page (ChangeFragmentListener.showPasswordFragment).
 */
@NBSInstrumented
public class WagesFindPasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both fields are bound in onCreateView and read only in setPassword, so setPassword must not
     * run before the view exists.
     */
    private EditText pwdEdt;
    private EditText rePwdEdt;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wages_find_password, container, false);
        pwdEdt = (EditText) view.findViewById(R.id.pwdEdt);
        rePwdEdt = (EditText) view.findViewById(R.id.rePwdEdt);
        view.findViewById(R.id.sureTv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The click handling sits between the trace enter and exit calls, so the monitoring agent
        // times the whole handler.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.sureTv) {
            setPassword();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void setPassword() {
        String pwd = pwdEdt.getText().toString();
        // The checks run in a fixed order: empty input first, then a mismatch, then the network.
        // Only the first failing check shows a toast. Only the first field is checked for
        // emptiness; an empty second field fails the equality test instead.
        if (StringUtil.isNullOrEmpty(pwd)) {
            DialogUtils.showToast(activity, "请输入新的查询密码");
            return;
        }
        // The comparison is exact, so a trailing space in one field counts as a mismatch.
        if (!pwd.equals(rePwdEdt.getText().toString())) {
            DialogUtils.showToast(activity, "两次输入的密码不一致");
            return;
        }
        // With no connection the task is never created, so no waiting dialog is left open.
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
            return;
        }
        // Both callbacks dismiss this dialog before doing anything else, so a success or failure
        // never leaves it showing.
        showWaitting();
        new SetQueryPassowrdTask(activity, pwd, new TaskCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                dismissWaitting();
                DialogUtils.showToast(activity, "查询密码设置成功");
                // If the host does not implement ChangeFragmentListener, the success toast still
                // shows but the page does not change.
                if (activity instanceof ChangeFragmentListener) {
                    ((ChangeFragmentListener) activity).showPasswordFragment(null);
                }
            }

            @Override
            public void onFailure(Throwable error, String errorMsg) {
                // Every failure gets the generic failure toast. Unlike the password page, no
                // server codes are checked here.
                dismissWaitting();
                DialogUtils.showFailureToast(activity, error);
            }
        }).executeTask();
    }
}
