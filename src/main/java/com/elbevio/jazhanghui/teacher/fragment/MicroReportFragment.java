/*
 * Drives the teacher's micro-report service screen: it fetches the service state from the server,
 * fills in the counters, class names and start/stop controls, and lets the user start or stop the
 * service or pick classes. The fetched state is kept in fields (status, the two URLs, classList,
 * classIdList) that later clicks read. A status of "0" is handled as closed and "1" as opened.
 * Picking classes returns through onActivityResult, which refetches the whole state instead of
 * reading the picker's result data. Each network action first checks connectivity and shows a
 * toast instead when offline.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.MicroReportClassListActivity;
import com.elbevio.jazhanghui.teacher.activity.MrFeedBackActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.WebActivity;
import com.elbevio.jazhanghui.teacher.dto.ChatGroupBean;
import com.elbevio.jazhanghui.teacher.dto.MicroReportStateBean;
import com.elbevio.jazhanghui.teacher.httpTask.CloseMicroReportTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetMicroReportStateTask;
import com.elbevio.jazhanghui.teacher.httpTask.StartMicroReportTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.views.DoubleWaveView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MicroReportFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Matched in onActivityResult to recognise the return from the class picker.
     */
    private static final int REQUEST_CODE_TO_SELECT_CLASS = 0;

    /**
     * Classes from the last successful state fetch; replaced wholesale in onReportStateSucess and
     * sent as-is by startMicroReport.
     */
    private List<ChatGroupBean> classList = new ArrayList<>();
    /**
     * Class IDs rebuilt from classList by setSelectedClasses and passed to the picker as the
     * current selection.
     */
    private List<String> classIdList = new ArrayList<>();
    private TextView totalCountTv;
    private TextView todayCountTv;
    private TextView mirReportTv;
    private TextView groupNumTv;
    private TextView feedbackTv;
    private TextView stopTv;
    private TextView classNameTv;
    private DoubleWaveView mrdwv;

    private String microReportUrl;
    private String templateUrl;
    /**
     * Last known service state; it stays null until the first fetch succeeds, so until then
     * toStartMicroReport does nothing.
     */
    private String status;
    private View selectGroupRlyt;
    private View previewTv;
    /**
     * Root view cached across view recreation so the inflated layout is reused.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only on the first call; later calls reuse the cached view, which onDestroyView
        // has detached from its old parent, while the lookups and listeners below are simply
        // redone.
        if(view==null){
            view=View.inflate(activity, R.layout.fragment_micro_report,null);
        }

        mrdwv=(DoubleWaveView) view.findViewById(R.id.mrdwv);
        totalCountTv=(TextView) view.findViewById(R.id.totalCountTv);
        todayCountTv=(TextView) view.findViewById(R.id.todayCountTv);
        mirReportTv=(TextView) view.findViewById(R.id.mirReportTv);
        feedbackTv=(TextView) view.findViewById(R.id.feedbackTv);
        stopTv=(TextView) view.findViewById(R.id.stopTv);
        classNameTv=(TextView) view.findViewById(R.id.classNameTv);
        groupNumTv=(TextView) view.findViewById(R.id.groupNumTv);
        selectGroupRlyt=view.findViewById(R.id.selectGroupRlyt);
        previewTv=view.findViewById(R.id.previewTv);

        mrdwv.setOnClickListener(this);
        mirReportTv.setOnClickListener(this);
        feedbackTv.setOnClickListener(this);
        stopTv.setOnClickListener(this);
        selectGroupRlyt.setOnClickListener(this);
        previewTv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs on every view creation, including when the cached view is reused, so the state is
        // refetched each time.
        super.onViewCreated(view, savedInstanceState);
        //请求网络，判断网络状态
        getMicroReportData();
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the whole dispatch, so the exit call must stay
        // after every branch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.mrdwv) {
            toStartMicroReport();
        }else if(v.getId() == R.id.selectGroupRlyt){
            toSelectClass();
        }else if(v.getId() == R.id.previewTv){
            toH5("预览模板",templateUrl);
        }else if(v.getId() == R.id.mirReportTv){
            toH5("关于微报告",microReportUrl);
        }else if(v.getId() == R.id.feedbackTv){
            CommonUtils.standardIntent(activity, MrFeedBackActivity.class);
        }else if(v.getId() == R.id.stopTv){
            toStopMicroReport();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Acts only when the service is known to be closed; while running, or before any state has
     * loaded, a tap on the wave view is ignored and stopping goes through stopTv instead.
     */
    private void toStartMicroReport() {
        if ("0".equals(status)) {
            if (classList.size() == 0) {
                toSelectClass();
            } else {
                startMicroReport();
            }
        }
    }

    private void toH5(String title,String url) {
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
        } else {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("titleName",title);
            intent.putExtra("webUrl",url);
            startActivity(intent);
        }
    }

    private void toSelectClass() {
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
        } else {
            Intent intent = new Intent(activity, MicroReportClassListActivity.class);
            // The ArrayList field can be cast to Serializable for the extra; the picker receives
            // it under "key_classids".
            intent.putExtra("key_classids", (Serializable)classIdList);
            startActivityForResult(intent,REQUEST_CODE_TO_SELECT_CLASS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the screen unchanged.
        if(requestCode == REQUEST_CODE_TO_SELECT_CLASS && resultCode == Activity.RESULT_OK){
            getMicroReportData();
        }
    }

    private void getMicroReportData() {
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
        } else {
            // The wait dialog is dismissed in both callbacks, so success and failure each close
            // it.
            showWaitting();
            new GetMicroReportStateTask(activity, new TaskCallback<MicroReportStateBean, Object>() {
                @Override
                public void onSuccess(MicroReportStateBean content) {
                    dismissWaitting();
                    onReportStateSucess(content);
                }

                @Override
                public void onFailure(Throwable error, String failture) {
                    dismissWaitting();
                    DialogUtils.showCommonErrorToast(activity);
                }
            }).executeTask();
        }
    }

    /**
     * A null result changes nothing; a status other than "0" or "1" leaves the controls as they
     * were but still updates the texts and cached fields.
     */
    private void onReportStateSucess(MicroReportStateBean content) {
        if(content != null){
            if("0".equals(content.status)){
                settingForMicroReportClosed();
            }else if("1".equals(content.status)){
                settingForMicroReportOpened();
            }
            totalCountTv.setText(content.count);
            todayCountTv.setText(content.todayCount);
            classNameTv.setText(content.classNames);
            // For example, classNames "A,B,C" splits into 3 parts and shows "3个班级"; a null or
            // empty value shows the select-classes prompt.
            groupNumTv.setText(StringUtil.isNullOrEmpty(content.classNames)?"选择发送班级":content.classNames.split(",").length + "个班级");
            status = content.status;
            microReportUrl = content.microReportUrl;
            templateUrl = content.templateUrl;
            classList.clear();
            classList.addAll(content.classList);
            // This can overwrite classNameTv and groupNumTv set above, using space-separated names
            // from classList and its size as the count.
            setSelectedClasses();
        }
    }

    private void settingForMicroReportOpened() {
        mrdwv.setText("运行中");
        stopTv.setTextColor(Color.parseColor("#1cc420"));
        // stopTv is clickable only while the service runs, so the stop confirmation cannot be
        // opened from the closed state.
        stopTv.setEnabled(true);
        mrdwv.startWaveAnimation();
    }

    private void settingForMicroReportClosed() {
        mrdwv.setText("开启服务");
        stopTv.setTextColor(Color.parseColor("#999999"));
        stopTv.setEnabled(false);
        mrdwv.stopWaveAnimation();
    }

    /**
     * Unlike the state fetch, no wait dialog is shown; on success only the local status and
     * controls change, while counters and names are not refetched.
     */
    private void startMicroReport(){
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
        } else {
            // Sends the classes from the last fetch; toStartMicroReport only reaches here when
            // that list is non-empty.
            new StartMicroReportTask(activity, classList, new TaskCallback<Object, Object>() {
                @Override
                public void onSuccess(Object content) {
                    status = "1";
                    settingForMicroReportOpened();
                }

                @Override
                public void onFailure(Throwable error, String failture) {
                    DialogUtils.showCommonErrorToast(activity);
                }
            }).executeTask();
        }
    }

    private void stopMicroReport(){
        if (!CommonUtils.isNetWorkAvaiable(activity)) {
            DialogUtils.showNetErrorToast(activity);
        } else {
            new CloseMicroReportTask(activity, new TaskCallback<Object, Object>() {
                @Override
                public void onSuccess(Object content) {
                    status = "0";
                    settingForMicroReportClosed();
                }

                @Override
                public void onFailure(Throwable error, String failture) {
                    DialogUtils.showCommonErrorToast(activity);
                }
            }).executeTask();
        }
    }

    private void toStopMicroReport() {
        // Only the positive button goes on to stop the service; cancel just closes the dialog.
        DialogUtils.dialogSureCancelNoTitleDialog2(activity, "确认停止服务吗？", new DialogUtils.SetDoubleDataForNoTitleListener() {
            @Override
            public String setMessage() {
                return null;
            }

            @Override
            public void setPositiveButton(AlertDialog dialog) {
                dialog.dismiss();
                stopMicroReport();
            }

            @Override
            public void setCancelButton(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its container so the next onCreateView can hand it to a
        // new one; adding a view that still has a parent throws IllegalStateException.
        View parent = (View) view.getParent();
        ((ViewGroup)parent).removeView(view);
    }

    /**
     * Rebuilds the ID list from classList; null entries are skipped for names and IDs but still
     * counted by classList.size().
     */
    private void setSelectedClasses() {
        classIdList.clear();
        if (classList != null && classList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (ChatGroupBean bean : classList) {
                if (bean != null) {
                    sb.append(bean.className).append(" ");
                    classIdList.add(bean.classId);
                }
            }
            // A length above 1 means more than a lone separator was appended; the substring drops
            // the trailing space, so "A B " becomes "A B".
            if (sb.length() > 1) {
                classNameTv.setText(sb.substring(0, sb.length() - 1));
                groupNumTv.setText(classList.size()+"个班级");
            }
        }
    }
}
