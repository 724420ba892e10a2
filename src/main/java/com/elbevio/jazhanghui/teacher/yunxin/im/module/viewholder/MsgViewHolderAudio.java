/*
 * Binds an audio message into a chat row. inflateContentView finds the views and applies the left
 * or right bubble style once. bindContentView then refreshes the failure, sending and unread
 * markers and matches the wave animation and seconds label to the shared MessageAudioControl. A
 * click starts playback after a delay with onPlayListener registered, and its callbacks update the
 * label and start or stop the frame animation. The bubble width grows with the duration along an
 * arctangent curve between 50 and 200 dp.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DateUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.yunxin.im.audio.BaseAudioControl;
import com.elbevio.jazhanghui.teacher.yunxin.im.audio.MessageAudioControl;
import com.elbevio.jazhanghui.teacher.yunxin.im.audio.Playable;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.BaseMultiItemFetchLoadAdapter;

/**
 * 语音消息
 */
public class MsgViewHolderAudio extends MsgViewHolderBase {
    /**
     * 点击播放语音延时
     */
    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500;
    /**
     * Beyond this many seconds, calculateBubbleWidth stops following the curve and uses the full
     * width.
     */
    public static final int MAX_AUDIO_TIME_SECOND = 60;

    private FrameLayout mAudioFl;
    private ImageView mIvPlayingAnimation;
    private TextView mTvAudioTime;
    private RelativeLayout timeRl;
    private ImageView mIvUnread;

    /**
     * Label and container shown for sent messages; timeRl and mTvAudioTime are shown for received
     * ones, as chosen in setLayout.
     */
    private TextView tvAudioTimeLeft;
    private RelativeLayout timeRlLeft;
    /**
     * Comes from getInstance, so every holder checks against the same currently playing audio.
     */
    private MessageAudioControl audioControl;
    /**
     * Handed to the audio control on click or rebind, and controlPlaying detaches it when this
     * message is not playing.
     */
    private BaseAudioControl.AudioControlListener onPlayListener = new BaseAudioControl.AudioControlListener() {
        @Override
        public void updatePlayingProgress(Playable playable, long curPosition) {
            // Progress past the recorded duration is ignored, so the label never shows more than
            // the message length.
            if (curPosition <= playable.getDuration()) {
                updateTime(curPosition);
            }
        }

        @Override
        public void onAudioControllerReady(Playable playable) {
            play();
        }

        @Override
        public void onEndPlay(Playable playable) {
            // At the end the label returns to the full duration and the animation rewinds to its
            // first frame.
            updateTime(playable.getDuration());
            stop();
        }
    };

    public MsgViewHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.msg_audio_item;
    }

    @Override
    protected void inflateContentView() {
        mAudioFl = (FrameLayout) findViewById(R.id.audioFl);
        mIvPlayingAnimation = (ImageView) findViewById(R.id.ivPlayingAnimation);
        mTvAudioTime = (TextView) findViewById(R.id.tvAudioTime);

        tvAudioTimeLeft = (TextView) findViewById(R.id.tvAudioTimeLeft);
        timeRlLeft = (RelativeLayout) findViewById(R.id.timeRlLeft);


        timeRl = (RelativeLayout) findViewById(R.id.timeRl);
        mIvUnread = (ImageView) findViewById(R.id.ivUnread);

        // Clears any background left by earlier use before setLayout assigns the drawable for the
        // message direction.
        mIvPlayingAnimation.setBackgroundResource(0);
        audioControl = MessageAudioControl.getInstance(context);

        setLayout();
    }

    @Override
    protected void bindContentView() {
        // Status goes first, then playback state, which also sets the bubble width.
        refreshStatus();
        controlPlaying();
    }

    /**
     * Received messages get the left bubble with the icon 10 dp from the left and show timeRl;
     * sent messages get the right bubble with the icon 10 dp from the right and show timeRlLeft.
     */
    private void setLayout() {
        if (isReceivedMessage()) {

            mAudioFl.setBackgroundResource(R.drawable.msg_item_left_bg);
            setGravity(mIvPlayingAnimation, Gravity.LEFT | Gravity.CENTER_VERTICAL, DensityUtil.dip2px(10), 0);
            mIvPlayingAnimation.setBackgroundResource(R.drawable.other);

            timeRlLeft.setVisibility(View.GONE);
            timeRl.setVisibility(View.VISIBLE);
        } else {
            timeRlLeft.setVisibility(View.VISIBLE);
            timeRl.setVisibility(View.GONE);


            mAudioFl.setBackgroundResource(R.drawable.msg_item_right_bg);
            setGravity(mIvPlayingAnimation, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, DensityUtil.dip2px(10));
            mIvPlayingAnimation.setBackgroundResource(R.drawable.self);
        }
    }

    /**
     * Builds new params for the bubble (45 dp tall), time label and unread dot, placing the label
     * and dot beside the bubble on its inner side with a 10 dp gap, and replaces the params those
     * three views already had.
     */
    private void layoutByDirection() {
        RelativeLayout.LayoutParams audioFlLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(45));
        RelativeLayout.LayoutParams tvTimeLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams ivUnreadLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTimeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // In both directions the unread dot lines up with the bubble's top edge.
        ivUnreadLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.audioFl);

        if (isReceivedMessage()) {
            // view
            mAudioFl.setBackgroundResource(R.drawable.msg_item_left_bg);
            audioFlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            setGravity(mIvPlayingAnimation, Gravity.LEFT | Gravity.CENTER_VERTICAL, DensityUtil.dip2px(10), 0);

            // layout
            tvTimeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.audioFl);
            ivUnreadLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.audioFl);
            tvTimeLayoutParams.leftMargin = DensityUtil.dip2px(10);
            ivUnreadLayoutParams.leftMargin = DensityUtil.dip2px(10);

            mIvPlayingAnimation.setBackgroundResource(R.drawable.other);
        } else {
            // view
            mAudioFl.setBackgroundResource(R.drawable.msg_item_right_bg);
            audioFlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            setGravity(mIvPlayingAnimation, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, DensityUtil.dip2px(10));

            // layout
            tvTimeLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.audioFl);
            ivUnreadLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.audioFl);
            tvTimeLayoutParams.rightMargin = DensityUtil.dip2px(10);
            ivUnreadLayoutParams.rightMargin = DensityUtil.dip2px(10);

            mIvPlayingAnimation.setBackgroundResource(R.drawable.self);
        }


        mTvAudioTime.setLayoutParams(tvTimeLayoutParams);
        mIvUnread.setLayoutParams(ivUnreadLayoutParams);
        mAudioFl.setLayoutParams(audioFlLayoutParams);
    }

    /**
     * Changes the existing params in place without calling setLayoutParams; the view's parent must
     * give FrameLayout params, or the cast throws ClassCastException.
     */
    private final void setGravity(View view, int gravity, int leftMargin, int rightMargin) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
    }

    /**
     * 刷新发送状态和未读标记
     */
    private void refreshStatus() {
        // The cast requires that the message carries an AudioAttachment.
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();

        MsgStatusEnum status = message.getStatus();
        AttachStatusEnum attachStatus = message.getAttachStatus();

        // The fail icon changes only when there is no local path; when a path exists, mImFail
        // keeps the visibility it already had.
        if (TextUtils.isEmpty(attachment.getPath())) { // 内部没有下载好的语音显示发送失败提示
            if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                mImFail.setVisibility(View.VISIBLE);
            } else {
                mImFail.setVisibility(View.GONE);
            }
        }

        // 发送中，显示 loading
        if (status == MsgStatusEnum.sending || attachStatus == AttachStatusEnum.transferring) {
            // Shown while either the message or its attachment is still in transit.
            mPbSending.setVisibility(View.VISIBLE);
        } else {
            mPbSending.setVisibility(View.GONE);
        }

        if (isReceivedMessage()) {
            // Only received audio that finished downloading and is not marked read shows the dot;
            // sent messages never do.
            if (attachStatus == AttachStatusEnum.transferred
                    && status != MsgStatusEnum.read) {
                mIvUnread.setVisibility(View.VISIBLE);
            } else {
                mIvUnread.setVisibility(View.GONE);
            }
        } else {
            mIvUnread.setVisibility(View.GONE);
        }
    }

    /**
     * 语音消息播放状态
     */
    private void controlPlaying() {
        AudioAttachment msgAttachment = (AudioAttachment) message.getAttachment();
        long duration = msgAttachment.getDuration();
        setAudioBubbleWidth(duration);

        // When this message is not the one playing, the control's listener is cleared only if it
        // is this holder's own, so the listener of the row that is playing stays attached; then
        // the full duration and a rewound animation are shown.
        if (!isMessagePlaying(audioControl, message)) {
            if (audioControl.getAudioControlListener() != null &&
                    audioControl.getAudioControlListener().equals(onPlayListener)) {
                audioControl.changeAudioControlListener(null);
            }
            updateTime(duration);
            stop();
        } else {
            // When this message is the one playing, this holder's listener is registered again so
            // progress reaches the views it now binds.
            audioControl.changeAudioControlListener(onPlayListener);
            play();
        }
    }

    /**
     * 设置语音消息时长和显示长度
     * <p>
     * 语音发送的按照秒计数，所以最佳单位应该是秒
     */
    private void setAudioBubbleWidth(long milliseconds) {
        long seconds = DateUtils.getSecondsByMilliseconds(milliseconds);

        int currentBubbleWidth = calculateBubbleWidth(seconds, MAX_AUDIO_TIME_SECOND);

        // Changes the width on the existing params and sets them again so the new width triggers a
        // relayout.
        ViewGroup.LayoutParams mLayoutParams = mAudioFl.getLayoutParams();
        mLayoutParams.width = currentBubbleWidth;
        mAudioFl.setLayoutParams(mLayoutParams);
    }

    /**
     * 计算气泡长度
     *
     * @param seconds        当前的秒数时间
     * @param MAX_TIME       期望最大的秒数时间
     * @return 气泡长度
     */
    private int calculateBubbleWidth(long seconds, int MAX_TIME) {
        // Width = min + (max − min)·(2/π)·atan(seconds/10). On the 50 to 200 dp scale, 10 s gives
        // atan(1) = π/4, so 50 + 150·0.5 = 125; 60 s gives atan(6) ≈ 1.406, so about 184. Zero or
        // negative seconds give 50, and anything over MAX_TIME jumps to 200.
        int maxAudioBubbleWidth = getAudioMaxEdge();
        int minAudioBubbleWidth = getAudioMinEdge();
        int currentBubbleWidth;
        //  期望的语音气泡值(x>0)=增幅*反正切放大语音实际播放时长(该实际时长范围为趋向于无限但达不到正无穷)+基数
        if (0 >= seconds) {
            currentBubbleWidth = minAudioBubbleWidth;
        } else if (0 < seconds && seconds <= MAX_TIME) {
            currentBubbleWidth = (int) ((maxAudioBubbleWidth - minAudioBubbleWidth) * (2 / Math.PI) * Math.atan(seconds / 10.0) + minAudioBubbleWidth);
        } else {
            currentBubbleWidth = maxAudioBubbleWidth;
        }
        //【保证气泡最小值】
        if (currentBubbleWidth < minAudioBubbleWidth) {
            currentBubbleWidth = minAudioBubbleWidth;
        } else if (currentBubbleWidth > maxAudioBubbleWidth) {
            currentBubbleWidth = maxAudioBubbleWidth;
        }
        //【返回可用气泡】
        return currentBubbleWidth;
    }

    //单个语音气泡的最大长度(单位:dp)
    public static int getAudioMaxEdge() {
        return DensityUtil.dip2px(200);
    }

    //单个语音气泡的最小长度(单位:dp)
    public static int getAudioMinEdge() {
        return DensityUtil.dip2px(50);
    }

    /**
     * The control's playing item is null when nothing plays, which gives false; otherwise
     * isTheSame decides whether it matches this message.
     */
    protected boolean isMessagePlaying(MessageAudioControl audioControl, IMMessage message) {
        return audioControl.getPlayingAudio() != null && audioControl.getPlayingAudio().isTheSame(message);
    }

    /**
     * 更新时间显示
     */
    private void updateTime(long milliseconds) {
        // Both labels get the same text, for example 12", so whichever one is visible is current;
        // negative seconds blank them both.
        long seconds = DateUtils.getSecondsByMilliseconds(milliseconds);
        if (seconds >= 0) {
            mTvAudioTime.setText(seconds + "\"");
            tvAudioTimeLeft.setText(seconds + "\"");
        } else {
            mTvAudioTime.setText("");
            tvAudioTimeLeft.setText("");
        }
    }

    private void stop() {
        // If the background is not an AnimationDrawable, nothing happens; otherwise
        // selectDrawable(0) shows the first frame so the stopped bubble looks idle.
        if (mIvPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) mIvPlayingAnimation.getBackground();
            animation.selectDrawable(0);
            animation.stop();
        }
    }

    private void play() {

        if (mIvPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) mIvPlayingAnimation.getBackground();
            animation.start();
        }
    }

    @Override
    protected void onItemClick() {
        // Clicks do nothing when inflateContentView has not set the control.
        if (audioControl == null) {
            return;
        }

        // Received audio can play only after its attachment is transferred; sent audio can always
        // play.
        boolean isPlayable = message.getDirect() == MsgDirectionEnum.In ? (message.getAttachStatus() == AttachStatusEnum.transferred) : true;

        if (isPlayable) {
            // Only the dot is hidden here, right away; the message status itself is not changed in
            // this method.
            if (message.getStatus() != MsgStatusEnum.read) {
                mIvUnread.setVisibility(View.GONE);
            }
            // Sets the direction's drawable again before playback, since play() and stop() act
            // only when that background is an AnimationDrawable.
            initPlayAnim();
            // Playback begins after 500 ms with onPlayListener attached, so the ready, progress
            // and end callbacks reach this holder.
            audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, message, onPlayListener);
            audioControl.setPlayNext(true, adapter, message);
        }
    }

    /**
     * Chooses the same drawables as setLayout: other for received messages, self for sent ones.
     */
    private void initPlayAnim() {
        if (isReceivedMessage()) {
            mIvPlayingAnimation.setBackgroundResource(R.drawable.other);
        } else {
            mIvPlayingAnimation.setBackgroundResource(R.drawable.self);
        }
    }
}
