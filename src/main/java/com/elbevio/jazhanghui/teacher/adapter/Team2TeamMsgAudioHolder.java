/*
 * Renders an audio message inside the shared team message row and drives its playback UI. The base
 * holder inflates team_audio_item; each bind then looks up the views, sizes the bubble from the
 * attachment's duration, and asks the shared MessageAudioControl whether this exact message is
 * playing. Playback state is never stored in the holder. It is re-derived on every bind, and the
 * single onPlayListener is attached to or detached from the controller to match. Clicks ask the
 * controller to start delayed playback with that listener. Its callbacks then move the time label
 * and start or reset the playing animation.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DateUtils;
import com.elbevio.jazhanghui.teacher.yunxin.im.audio.BaseAudioControl;
import com.elbevio.jazhanghui.teacher.yunxin.im.audio.MessageAudioControl;
import com.elbevio.jazhanghui.teacher.yunxin.im.audio.Playable;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.MsgViewHolderAudio;

public class Team2TeamMsgAudioHolder extends Team2TeamMsgBaseHolder {


    private FrameLayout mAudioFl;
    private TextView mTvAudioTime;
    private ImageView mIvPlayingAnimation;
    private MessageAudioControl audioControl;


    /**
     * Durations longer than this many seconds get the maximum bubble width; calculateBubbleWidth
     * receives it as MAX_TIME.
     */
    public static int MAX_AUDIO_TIME_SECOND = 60; // 最大值

    /**
     * Milliseconds passed to startPlayAudioDelay when the bubble is clicked.
     */
    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500; // 点击语音，开始播放的延时时间


    public Team2TeamMsgAudioHolder(View view, Context mContext) {
        super(view, mContext);
    }


    @Override
    protected void inflateContentView() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.team_audio_item;
    }

    /**
     * Views are looked up on every bind because inflateContentView is empty here. The controller
     * comes from MessageAudioControl.getInstance and is not owned by this holder.
     */
    @Override
    protected void bindContentView() {
        mAudioFl = (FrameLayout) findViewById(R.id.audioFl);
        mIvPlayingAnimation = (ImageView) findViewById(R.id.ivPlayingAnimation);
        mTvAudioTime = (TextView) findViewById(R.id.tvAudioTime);
        audioControl = MessageAudioControl.getInstance(context);
        controlPlaying();
    }

    /**
     * 停止或者开始播放
     */
    private void controlPlaying() {

        AudioAttachment msgAttachment = (AudioAttachment) message.getAttachment();

        long duration = msgAttachment.getDuration();
        setAudioBubbleWidth(duration);

        // Whether this message is playing comes from comparing the controller's current audio with
        // this message, so a rebound holder picks up the right state.
        if (!isMessagePlaying(audioControl, message)) { // 停止播放状态
            // The holder may now show a message that is not playing while the controller still
            // reports to this holder's listener. In that case the listener is detached so progress
            // of the other audio no longer updates these views.
            if (audioControl.getAudioControlListener() != null && audioControl.getAudioControlListener().equals(onPlayListener)) { // 停止当前ViewHolder播放
                audioControl.changeAudioControlListener(null);
            }
            updateTime(duration);
            stop();
        } else { // 状态改为正在播放，开始播放动画
            // Re-attaching the listener on each bind of the playing message lets progress and end
            // callbacks reach this holder's current views.
            audioControl.changeAudioControlListener(onPlayListener);
            play();
        }
    }

    /**
     * 根据时长来设置气泡宽度
     */
    private void setAudioBubbleWidth(long milliseconds) {
        long seconds = DateUtils.getSecondsByMilliseconds(milliseconds);
        int currentBubbleWidth = calculateBubbleWidth(seconds, MAX_AUDIO_TIME_SECOND);
        ViewGroup.LayoutParams layoutParams = mAudioFl.getLayoutParams();
        layoutParams.width = currentBubbleWidth;
        mAudioFl.setLayoutParams(layoutParams);
    }


    /**
     * 计算气泡宽度
     */
    private int calculateBubbleWidth(long seconds, int MAX_TIME) {

        // Width follows an arctangent curve between the edges given by MsgViewHolderAudio. For 10
        // s, atan(1)·2/π = 0.5, so the width is min plus half the range. Zero or negative seconds
        // give the minimum, and more than MAX_TIME seconds give the maximum.
        int maxAudioBubbleWidth = MsgViewHolderAudio.getAudioMaxEdge();
        int minAudioBubbleWidth = MsgViewHolderAudio.getAudioMinEdge();
        int currentBubbleWidth;

        if (seconds <= 0) {
            currentBubbleWidth = minAudioBubbleWidth;
        } else if (seconds > 0 && seconds <= MAX_TIME) {
            currentBubbleWidth = (int) ((maxAudioBubbleWidth - minAudioBubbleWidth) * Math.atan(seconds / 10.0) * 2 / Math.PI
                    + minAudioBubbleWidth);
        } else {
            currentBubbleWidth = maxAudioBubbleWidth;
        }

        // Final clamp keeps the result inside the minimum and maximum edges whichever branch
        // produced it.
        if (currentBubbleWidth < minAudioBubbleWidth) {
            currentBubbleWidth = minAudioBubbleWidth;
        } else if (currentBubbleWidth > maxAudioBubbleWidth) {
            currentBubbleWidth = maxAudioBubbleWidth;
        }
        return currentBubbleWidth;
    }

    /**
     * 使用正在播放的音频是否是目前的消息判断播放状态
     *
     * @param audioControl audioControl
     * @param message      message
     * @return 是否正在播放该消息
     */
    protected boolean isMessagePlaying(MessageAudioControl audioControl, IMMessage message) {
        // Returns false when nothing is playing, and otherwise asks the playing item whether it is
        // this message.
        return audioControl.getPlayingAudio() != null && audioControl.getPlayingAudio().isTheSame(message);
    }

    /**
     * 更新语音时间
     *
     * @param milliseconds 要显示的毫秒数
     */
    private void updateTime(long milliseconds) {

        long seconds = DateUtils.getSecondsByMilliseconds(milliseconds);
        // Non-negative seconds show with a trailing double quote, so 12 s reads 12". Negative
        // values blank the label.
        if (seconds >= 0) {
            mTvAudioTime.setText(seconds + "\"");
        } else {
            mTvAudioTime.setText("");
        }
    }


    /**
     * 播放动画
     */
    private void play() {
        // play and stop only act when the background is an AnimationDrawable; with any other
        // background they do nothing.
        if (!(mIvPlayingAnimation.getBackground() instanceof AnimationDrawable)) {
            return;
        }

        AnimationDrawable animation = (AnimationDrawable) mIvPlayingAnimation.getBackground();
        animation.start();
    }

    /**
     * 停止动画
     */
    private void stop() {
        if (!(mIvPlayingAnimation.getBackground() instanceof AnimationDrawable)) {
            return;
        }

        AnimationDrawable animation = (AnimationDrawable) mIvPlayingAnimation.getBackground();
        // Selecting frame 0 before stopping leaves the icon on its first frame instead of wherever
        // the animation halted.
        animation.selectDrawable(0);
        animation.stop();
    }


    /**
     * 播放状态监听
     */
    private BaseAudioControl.AudioControlListener onPlayListener = new BaseAudioControl.AudioControlListener() {
        @Override
        public void updatePlayingProgress(Playable playable, long curPosition) {
            // Positions past the playable's duration are ignored, so the label never shows more
            // than the clip length.
            if (curPosition <= playable.getDuration()) {
                updateTime(curPosition);
            }
        }

        @Override
        public void onAudioControllerReady(Playable playable) {

            // 开始播放动画
            play();
        }

        @Override
        public void onEndPlay(Playable playable) {
            // When playback ends the label goes back to the full duration and the animation resets
            // to its first frame.
            updateTime(playable.getDuration());
            stop();
        }
    };

    @Override
    protected void onItemClick() {
        if (audioControl != null) {
            // Incoming audio whose attachment has not finished transferring is ignored. Outgoing
            // audio can always be clicked.
            if (message.getDirect() == MsgDirectionEnum.In && message.getAttachStatus() != AttachStatusEnum.transferred) { // 接收时，没下载到本地，不让点击
                return;
            }
            // Setting the background to R.drawable.self before requesting playback means the later
            // play() and stop() calls from the callbacks act on that drawable.
            initPlayAnim();
            audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, message, onPlayListener);
        }
    }


    private void initPlayAnim() {
        mIvPlayingAnimation.setBackgroundResource(R.drawable.self);
    }
}
