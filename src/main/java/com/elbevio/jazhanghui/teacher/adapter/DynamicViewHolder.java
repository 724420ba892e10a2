/*
 * Binds one student feed row: type name, time, notice text, one or two round avatars, a
 * student-count hint, and an action button. The button's colour and label depend on status (1, 2
 * or 3) and on whether the action was already sent. A tap marks the bean as sent and posts it on
 * EventBus straight away, then runs StudentDynamicTask. On success it shows a count-based toast;
 * on failure it clears the flag and posts the bean again. The holder keeps the last bound bean, so
 * a click always acts on the row's current data.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.DynamicBean;
import com.elbevio.jazhanghui.teacher.httpTask.StudentDynamicTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态viewholder
 */
@NBSInstrumented
public class DynamicViewHolder implements View.OnClickListener {

    private ImageView mFirstIv;
    private ImageView mSecondIv;
    private TextView mHintTv;
    private TextView mTimeTv;
    private TextView mRemindTv;
    private TextView mTitleNameTv;
    private TextView mItemNameTv;
    private View view;
    private Context mContext;

    /**
     * Last bound bean. onClick changes its sendMsgStatus, and getSuccessString reads its status
     * and studentNum.
     */
    private DynamicBean.DynamicDataBean dynamicData;

    public DynamicViewHolder(Context context, View convertView) {
        view = convertView;
        mContext = context;
        findView(convertView);
    }

    private void findView(View convertView) {
        mTimeTv = (TextView) convertView.findViewById(R.id.TimeTv);
        mRemindTv = (TextView) convertView.findViewById(R.id.remindTv);
        mTitleNameTv = (TextView) convertView.findViewById(R.id.titleNameTv);
        mFirstIv = (ImageView) convertView.findViewById(R.id.firstIv);
        mSecondIv = (ImageView) convertView.findViewById(R.id.secondIv);
        mHintTv = (TextView) convertView.findViewById(R.id.hintTv);
        mItemNameTv = (TextView) convertView.findViewById(R.id.itemNameTv);
    }

    public void setViewData(DynamicBean.DynamicDataBean dynamicBean) {
        mItemNameTv.setText(dynamicBean.typeName);
        dynamicData = dynamicBean;
        mTimeTv.setText(dynamicBean.time);
        mTitleNameTv.setText(dynamicBean.noticeContent);
        String hintStr = "";
        // Example: studentNum 2 gives "name同学", while 5 gives "name等5位同学". Two students therefore
        // show a single name in the hint.
        if (dynamicBean.studentNum <= 2) {
            hintStr = dynamicBean.noticeStudentName + "同学";
        } else {
            hintStr = dynamicBean.noticeStudentName + "等" + dynamicBean.studentNum + "位同学";
        }
        // The second avatar is hidden for fewer than two students, but its image is still
        // requested below either way.
        if (dynamicBean.studentNum < 2) {
            mSecondIv.setVisibility(View.GONE);
        } else {
            mSecondIv.setVisibility(View.VISIBLE);
        }
        ImageWorkFactory.getCircleFetcher().loadImage(
                dynamicBean.noticeStudentPhotoOne, mFirstIv,
                R.drawable.avatar_student);

        ImageWorkFactory.getCircleFetcher().loadImage(
                dynamicBean.noticeStudentPhotoTwo, mSecondIv,
                R.drawable.avatar_student);
        mHintTv.setText(hintStr);
        // A sendMsgStatus of 1 means the action was already sent. The label then takes its "已"
        // form and the button is disabled further down.
        int type = dynamicBean.sendMsgStatus;
        // status is a String, and Integer.parseInt throws NumberFormatException on non-numeric
        // text. Values other than 1 to 3 leave the button's background and text as they were.
        switch (Integer.parseInt(dynamicBean.status)) {
            case 1:// 点赞
                mRemindTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.remind_selector_56d359_bfbfbf));
                if (type != 1) {
                    mRemindTv.setText("赞");
                } else {
                    mRemindTv.setText("已赞");
                }
                break;
            case 2:// 督促
                mRemindTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.remind_selector_ffa640_bfbfbf));
                if (type != 1) {
                    mRemindTv.setText("督促");
                } else {
                    mRemindTv.setText("已督促");
                }
                break;
            case 3:// 提醒
                mRemindTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.remind_selector_ff7467_bfbfbf));
                if (type != 1) {
                    mRemindTv.setText("提醒");
                } else {
                    mRemindTv.setText("已提醒");
                }
                break;
            default:
                break;
        }

        // Disabling the button after sending blocks a repeat tap. The listener is reattached on
        // every bind, but it is the same holder.
        mRemindTv.setEnabled(type == 1 ? false : true);
        mRemindTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        final String currUid = dynamicData.currUid;
        String dataId = dynamicData.id;
        String status = dynamicData.status + "";
        // The row is updated before the request: the flag is set and posted so subscribers can
        // refresh at once, and onFailure undoes it.
        dynamicData.sendMsgStatus = 1;
        EventBus.getDefault().post(dynamicData);
        StudentDynamicTask studentDynamicTask = new StudentDynamicTask(
                mContext, currUid, dataId, status,
                new TaskCallback<Object, Object>() {

                    @Override
                    public void onSuccess(Object content) {
                        String successString = getSuccessString();
                        Toast.makeText(mContext, successString, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Throwable error, String failture) {
                        // Resets the flag to 0 and posts again, so subscribers show the action as
                        // not sent.
                        dynamicData.sendMsgStatus = 0;
                        EventBus.getDefault().post(dynamicData);
                        // The toast text depends on whether the failure came with the network
                        // down.
                        if (!CommonUtils.isNetWorkAvaiable(mContext)) {
                            Toast.makeText(mContext, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            DialogUtils.showCommonErrorToast(mContext);
                        }
                    }
                });
        studentDynamicTask.execute();
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Example: status 2 with studentNum 5 gives "已督促5位同学". Any other status gives an empty string.
     */
    private String getSuccessString() {
        String str = "";
        int studentNum = dynamicData.studentNum;
        switch (Integer.parseInt(dynamicData.status)) {
            case 1:// 点赞
                str = "已给" + studentNum + "位同学点了赞";
                break;
            case 2:// 督促
                str = "已督促" + studentNum + "位同学";
                break;
            case 3:// 提醒
                str = "已提醒" + studentNum + "位同学";
                break;
            default:
                break;
        }
        return str;
    }
}
