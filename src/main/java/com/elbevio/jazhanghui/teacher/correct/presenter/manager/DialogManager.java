/*
 * Drives the single voice-recording dialog through its visual states. initRecordingDialog builds
 * the dialog and looks up its views. recording, wantToCancel and tooShort then switch between the
 * recording panel and the cancel panel, and show the dialog if it is hidden. updateVoiceLevel and
 * showCountDown swap the indicator image by building a mipmap resource name at runtime. All of
 * these check mDialog first, so they do nothing until initRecordingDialog has run, or after
 * dimissDialog has cleared it.
 */
package com.elbevio.jazhanghui.teacher.correct.presenter.manager;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;

public class DialogManager {

    private Context mContext;

    private Dialog mDialog;
    private ImageView mIcon;
    private ImageView mVoice;
    private TextView mLabelTime;
    private TextView mLabelCancel;

    private LinearLayout mRecordDialog;
    private LinearLayout mVoiceCancelDialog;

    public DialogManager(Context context) {
        this.mContext = context;
    }

    /**
     * Must be called before any other method here, and again after each dimissDialog, since that
     * clears mDialog.
     */
    public void initRecordingDialog() {
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.correct_dialog_recorder, null);
        mDialog.setContentView(view);

        mIcon = (ImageView) mDialog.findViewById(R.id.id_recorder_dialog_icon);
        mVoice = (ImageView) mDialog.findViewById(R.id.id_recorder_dialog_voice);
        mLabelCancel = (TextView) mDialog.findViewById(R.id.id_recorder_dialog_label_cancel);
        mLabelTime = (TextView) mDialog.findViewById(R.id.id_recorder_dialog_label_time);

        mRecordDialog = (LinearLayout) mDialog.findViewById(R.id.correct_voice_record);
        mVoiceCancelDialog = (LinearLayout) mDialog.findViewById(R.id.correct_voice_cancel);
    }

    public void recording() {
        if (mDialog != null) {
            mVoice.setImageResource(R.mipmap.correct_voice_animation_01);

            mLabelTime.setText("手指上滑，取消发送");

            // Only one of the two panels is visible at a time, and each state method sets both, so
            // none of them depends on the previous state.
            mVoiceCancelDialog.setVisibility(View.GONE);
            mRecordDialog.setVisibility(View.VISIBLE);

            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }

    }

    public void wantToCancel() {
        if (mDialog != null) {
            mIcon.setImageResource(R.mipmap.correct_voice_icon_cancel_send);
            mLabelCancel.setText("松开手指，取消发送");

            mVoiceCancelDialog.setVisibility(View.VISIBLE);
            mRecordDialog.setVisibility(View.GONE);

            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    public void tooShort(String tip) {
        if (mDialog != null) {
            mVoice.setImageResource(R.mipmap.correct_icon_voice_to_short);

            mLabelTime.setText(tip);

            mRecordDialog.setVisibility(View.VISIBLE);
            mVoiceCancelDialog.setVisibility(View.GONE);

            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    public void dimissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // Cleared only when the dialog was showing; a dialog that was built but never shown
            // stays in mDialog.
            mDialog = null;
        }
    }

    public void updateVoiceLevel(int level) {
        if (mDialog != null && mDialog.isShowing()) {
            // Level 3 gives the name correct_voice_animation_03; the name always keeps one leading
            // 0, so level 12 would look up correct_voice_animation_012.
            int resId = mContext.getResources().getIdentifier("correct_voice_animation_0" + level,
                    "mipmap", mContext.getPackageName());
            mVoice.setImageResource(resId);
        }
    }

    public TextView getLabelTime() {
        return mLabelTime;
    }

    public TextView getLabelCancel() {
        return mLabelCancel;
    }

    /**
     * 显示录音剩余时间倒计时
     *
     * @param remainTime 剩余秒数
     */
    public void showCountDown(int remainTime) {
        if (mDialog != null && mDialog.isShowing()) {
            int resId = mContext.getResources().getIdentifier("correct_count_down_" + remainTime,
                    "mipmap", mContext.getPackageName());
            mVoice.setImageResource(resId);
            // At zero, the countdown image just set is replaced by the too-short icon and the
            // over-length label.
            if (remainTime == 0) {
                mVoice.setImageResource(R.mipmap.correct_icon_voice_to_short);
                mLabelTime.setText("录音时间太长");
            }
        }
    }
}
