/*
 * Binds fifteen views from a CorrectVideoFragment's layout into that fragment's fields, and clears
 * them again on unbind. Among them are the custom video player, the rating bar and the audio
 * recorder button. Construction happens on the UI thread with the inflated root view. unbind works
 * only once, because it sets target to null and a further call throws.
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
import com.elbevio.jazhanghui.teacher.correct.view.custom.MNViderPlayer;
import com.elbevio.jazhanghui.teacher.correct.view.custom.RatingBarView;

public class CorrectVideoFragment_ViewBinding<T extends CorrectVideoFragment> implements Unbinder {
  /**
   * The bound fragment; it is protected so that a subclass overriding unbind, which must still
   * call super, can reach it.
   */
  protected T target;

  @UiThread
  public CorrectVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws, naming the quoted field, if source has no view with that id or the view
    // is not of the stated class, so all fifteen ids must exist in the layout.
    target.mLlCorrectVoiceMessage = Utils.findRequiredViewAsType(source, R.id.ll_correct_voice_message, "field 'mLlCorrectVoiceMessage'", RelativeLayout.class);
    target.mCorrectRecorderTime = Utils.findRequiredViewAsType(source, R.id.correct_recorder_time, "field 'mCorrectRecorderTime'", TextView.class);
    target.mTvLastQuestion = Utils.findRequiredViewAsType(source, R.id.tv_last_question, "field 'mTvLastQuestion'", TextView.class);
    target.mTvModuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_module_title, "field 'mTvModuleTitle'", TextView.class);
    target.mTvNextQuestion = Utils.findRequiredViewAsType(source, R.id.tv_next_question, "field 'mTvNextQuestion'", TextView.class);
    target.mIvStarTag = Utils.findRequiredViewAsType(source, R.id.iv_star_tag, "field 'mIvStarTag'", ImageView.class);
    target.mIvCorrectQuestion = Utils.findRequiredViewAsType(source, R.id.iv_correct_question, "field 'mIvCorrectQuestion'", ImageView.class);
    target.mRbBottomLove = Utils.findRequiredViewAsType(source, R.id.rb_bottom_love, "field 'mRbBottomLove'", RatingBarView.class);
    // Field names and layout ids differ here: mRecorderButton takes the view with id
    // iv_bottom_voice, and mLlCorrectVoiceMessage is typed as a RelativeLayout.
    target.mRecorderButton = Utils.findRequiredViewAsType(source, R.id.iv_bottom_voice, "field 'mRecorderButton'", AudioRecorderButton.class);
    target.mVoicePlayAnimView = Utils.findRequiredViewAsType(source, R.id.play_voice_anim, "field 'mVoicePlayAnimView'", ImageView.class);
    target.mVoicePlayMessage = Utils.findRequiredViewAsType(source, R.id.voice_play_message, "field 'mVoicePlayMessage'", ImageView.class);
    target.mIvVoiceMessageDelete = Utils.findRequiredViewAsType(source, R.id.iv_voice_delete, "field 'mIvVoiceMessageDelete'", ImageView.class);
    target.mRlVoiceBg = Utils.findRequiredViewAsType(source, R.id.rl_voice_bg, "field 'mRlVoiceBg'", RelativeLayout.class);
    target.mMnViderPlayer = Utils.findRequiredViewAsType(source, R.id.vp_video_player, "field 'mMnViderPlayer'", MNViderPlayer.class);
    target.mTvVideoOtherCorrect = Utils.findRequiredViewAsType(source, R.id.tv_video_other_correct, "field 'mTvVideoOtherCorrect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is only null after an earlier call has
    // finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding the video player and the other views
    // after its view is destroyed; any later read of them sees null.
    target.mLlCorrectVoiceMessage = null;
    target.mCorrectRecorderTime = null;
    target.mTvLastQuestion = null;
    target.mTvModuleTitle = null;
    target.mTvNextQuestion = null;
    target.mIvStarTag = null;
    target.mIvCorrectQuestion = null;
    target.mRbBottomLove = null;
    target.mRecorderButton = null;
    target.mVoicePlayAnimView = null;
    target.mVoicePlayMessage = null;
    target.mIvVoiceMessageDelete = null;
    target.mRlVoiceBg = null;
    target.mMnViderPlayer = null;
    target.mTvVideoOtherCorrect = null;

    this.target = null;
  }
}
