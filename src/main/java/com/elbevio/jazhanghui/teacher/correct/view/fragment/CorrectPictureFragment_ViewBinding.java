/*
 * Binds fifteen views from a CorrectPictureFragment's inflated layout into that fragment's fields,
 * and clears them again through ButterKnife's Unbinder contract. The constructor runs on the UI
 * thread with the fragment's root view. unbind can be called only once, because it sets target to
 * null and a second call throws.
 */
package com.elbevio.jazhanghui.teacher.correct.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.view.custom.AudioRecorderButton;

public class CorrectPictureFragment_ViewBinding<T extends CorrectPictureFragment> implements Unbinder {
  /**
   * Holds the fragment so unbind can reach it; it is null after unbind has run, which is how a
   * repeated call is detected.
   */
  protected T target;

  @UiThread
  public CorrectPictureFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id in source and casts the view to the given class; it throws, naming
    // the quoted field, if the id is absent or the type is wrong, so a layout missing any of these
    // ids fails here rather than later.
    target.mImgCorrectContent = Utils.findRequiredViewAsType(source, R.id.img_correct_content, "field 'mImgCorrectContent'", ImageView.class);
    target.mTvPreviousTask = Utils.findRequiredViewAsType(source, R.id.tv_previous_task, "field 'mTvPreviousTask'", TextView.class);
    target.mTvNextTask = Utils.findRequiredViewAsType(source, R.id.tv_next_task, "field 'mTvNextTask'", TextView.class);
    target.mTvCorrectTitle = Utils.findRequiredViewAsType(source, R.id.tv_correct_title, "field 'mTvCorrectTitle'", TextView.class);
    target.mImgCorrectWrong = Utils.findRequiredViewAsType(source, R.id.img_correct_wrong, "field 'mImgCorrectWrong'", ImageView.class);
    target.mImgCorrectRight = Utils.findRequiredViewAsType(source, R.id.img_correct_right, "field 'mImgCorrectRight'", ImageView.class);
    target.mTvOtherCorrect = Utils.findRequiredViewAsType(source, R.id.tv_other_correct, "field 'mTvOtherCorrect'", TextView.class);
    target.mAdbCorrectRecord = Utils.findRequiredViewAsType(source, R.id.adb_correct_record, "field 'mAdbCorrectRecord'", AudioRecorderButton.class);
    target.mCorrectRecorderTime = Utils.findRequiredViewAsType(source, R.id.correct_recorder_time, "field 'mCorrectRecorderTime'", TextView.class);
    // This RelativeLayout field is filled from the id ll_correct_voice_message, so the cast only
    // succeeds if that id's view in the layout is a RelativeLayout.
    target.mRlCorrectVoice = Utils.findRequiredViewAsType(source, R.id.ll_correct_voice_message, "field 'mRlCorrectVoice'", RelativeLayout.class);
    target.mImgCorrectAnalysis = Utils.findRequiredViewAsType(source, R.id.img_correct_Analysis, "field 'mImgCorrectAnalysis'", ImageView.class);
    target.mVoicePlayAnimView = Utils.findRequiredViewAsType(source, R.id.play_voice_anim, "field 'mVoicePlayAnimView'", ImageView.class);
    target.mVoicePlayMessage = Utils.findRequiredViewAsType(source, R.id.voice_play_message, "field 'mVoicePlayMessage'", ImageView.class);
    target.mRlVoiceBg = Utils.findRequiredViewAsType(source, R.id.rl_voice_bg, "field 'mRlVoiceBg'", RelativeLayout.class);
    target.mIvVoiceMessageDelete = Utils.findRequiredViewAsType(source, R.id.iv_voice_delete, "field 'mIvVoiceMessageDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the null check and the clears below use one reference; a second call finds
    // null and throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the fragment from holding on to views after its view hierarchy is
    // gone; code that reads these fields after unbind sees null.
    target.mImgCorrectContent = null;
    target.mTvPreviousTask = null;
    target.mTvNextTask = null;
    target.mTvCorrectTitle = null;
    target.mImgCorrectWrong = null;
    target.mImgCorrectRight = null;
    target.mTvOtherCorrect = null;
    target.mAdbCorrectRecord = null;
    target.mCorrectRecorderTime = null;
    target.mRlCorrectVoice = null;
    target.mImgCorrectAnalysis = null;
    target.mVoicePlayAnimView = null;
    target.mVoicePlayMessage = null;
    target.mRlVoiceBg = null;
    target.mIvVoiceMessageDelete = null;

    this.target = null;
  }
}
