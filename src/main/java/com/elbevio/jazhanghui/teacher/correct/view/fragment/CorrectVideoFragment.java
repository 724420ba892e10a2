/*
 * Shows one video homework task for correction and collects the teacher's feedback: the video, an
 * optional single voice comment, a recommend star and a heart rating. initOthers wires the
 * controller, reads the task from the arguments in initData, picks an editable, finished or locked
 * layout from the task state, and then sets up the video player. A tap on previous or next goes
 * through clickSubmit. It either moves on at once, asks before dropping unsaved feedback, or
 * uploads through the controller, whose onResponse copies the result back and then navigates.
 * Navigation posts one reused Message on EventBus, or finishes the activity after the last task,
 * while audio focus is requested before recording or playback and abandoned when they stop.
 */
package com.elbevio.jazhanghui.teacher.correct.view.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;
import com.elbevio.jazhanghui.teacher.correct.presenter.controller.CorrectVideoController;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.UploadManager;
import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.custom.AudioRecorderButton;
import com.elbevio.jazhanghui.teacher.correct.view.custom.LoadingDialog;
import com.elbevio.jazhanghui.teacher.correct.view.custom.MNViderPlayer;
import com.elbevio.jazhanghui.teacher.correct.view.custom.RatingBarView;
import com.elbevio.jazhanghui.teacher.correct.view.dialog.PromptDialog;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectVideoViewCallBack;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the controller's view callback (onResponse, setLoadingDialog, changePageStatus) and
 * handles both view clicks and rating changes.
 */
@NBSInstrumented
public class CorrectVideoFragment extends BaseFragment implements View.OnClickListener, CorrectVideoViewCallBack, RatingBarView.OnRatingListener {
    /**
     * Minimum gap in milliseconds passed to CommonUtils.isFastDoubleClick for navigation taps,
     * voice taps and record long-presses.
     */
    public static final int VIEW_CLICK_INTERVAL = 1000;
    /**
     * Single player for the voice comment; it is reset after each playback or failure so that
     * setDataSource can be called again on the next tap, and it is released in onDestroy.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();

    /**
     * Also used as the Bundle key under which the serialized CorrectTask arrives in initData.
     */
    public static final String TAG = CorrectVideoFragment.class.getSimpleName();
    public static String TASK_TOTAL = "task_total";
    public static String TASK_CURRENT = "task_current";
    /**
     * Written into msg.what so that the EventBus receiver can tell a move to the previous task
     * from a move to the next one.
     */
    private static final int up_last_task = 101;
    private static final int up_next_task = 102;

    @BindView(R.id.vp_video_player)
    MNViderPlayer mMnViderPlayer;

    @BindView(R.id.tv_module_title)
    TextView mTvModuleTitle;
    @BindView(R.id.iv_correct_question)
    ImageView mIvCorrectQuestion;
    @BindView(R.id.tv_video_other_correct)
    TextView mTvVideoOtherCorrect;
    @BindView(R.id.tv_last_question)
    TextView mTvLastQuestion;
    @BindView(R.id.tv_next_question)
    TextView mTvNextQuestion;
    @BindView(R.id.ll_correct_voice_message)
    RelativeLayout mLlCorrectVoiceMessage;
    @BindView(R.id.correct_recorder_time)
    TextView mCorrectRecorderTime;
    @BindView(R.id.iv_voice_delete)
    ImageView mIvVoiceMessageDelete;
    @BindView(R.id.rl_voice_bg)
    RelativeLayout mRlVoiceBg;
    @BindView(R.id.voice_play_message)
    ImageView mVoicePlayMessage;
    @BindView(R.id.play_voice_anim)
    ImageView mVoicePlayAnimView;
    @BindView(R.id.rb_bottom_love)
    RatingBarView mRbBottomLove;
    @BindView(R.id.iv_bottom_voice)
    AudioRecorderButton mRecorderButton;
    @BindView(R.id.iv_star_tag)
    ImageView mIvStarTag;

    /**
     * Task being corrected; recording, rating, star toggling, clearContent and updateTask all
     * change this object in place.
     */
    private CorrectTask mCorrectTask;
    private int mTaskTotal;
    private AndroidDisplay mAndroidDisplay;
    private int mTaskCurrent;
    private CorrectVideoController mController;
    private LoadingDialog mLoadingDialog;
    /**
     * Target file for the recording, built as the upload manager's save directory plus the task's
     * uniqueId plus ".amr".
     */
    private String mSaveVoicePath;
    /**
     * Frame animation taken from the voice icon's background once playback is prepared; it is
     * stopped on completion, on pause, on a second tap and when the video starts.
     */
    private AnimationDrawable mAnimation;
    /**
     * One Message is reused for every navigation: onClick sets what, and changeTask posts it,
     * possibly only after an upload response.
     */
    private Message msg = Message.obtain();
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private PromptDialog mDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Starts the task video 200 ms after resuming; the Handler is created on the main thread,
        // so the runnable runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMnViderPlayer.playVideo(mCorrectTask.mediaAddress, "");
            }
        }, 200);
    }

    @Override
    public void onPause() {
        // Voice playback is reset only when it is playing, so an idle player stays idle; the icon
        // is then set back to its still frame below.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.reset();
            }
            if (mAnimation != null && mAnimation.isRunning()) {
                mAnimation.stop();
            }
            abandonFocus();
        }
        // The surface is destroyed on pause, and onResume starts the video again from
        // mediaAddress.
        if (mMnViderPlayer != null) {
            mMnViderPlayer.pauseVideo();
            mMnViderPlayer.destroySurface();
        }

        mVoicePlayAnimView.setBackgroundResource(R.mipmap.correct_play_voice_animation_03);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops controller callbacks from reaching views that are about to go
        // away.
        mController.detachView(this);
        if (mMnViderPlayer != null) {
            mMnViderPlayer.removeTask();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            abandonFocus();
        }
        // The loading dialog is dismissed and cleared so that a pending upload dialog does not
        // outlive the fragment.
        mMnViderPlayer.destroyMedia();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
        if (getActivity() != null) {
            Glide.get(getActivity()).clearMemory();
        }
    }

    @Override
    public View setView() {
        // Inflated without a parent; the base class attaches and binds it.
        return View.inflate(mActivity, R.layout.fragment_correct_video, null);
    }

    @Override
    public void initListener() {
        // initData may later set the previous-question listener to null for the first task.
        mTvLastQuestion.setOnClickListener(this);
        mTvNextQuestion.setOnClickListener(this);
        mIvVoiceMessageDelete.setOnClickListener(this);
        mVoicePlayMessage.setOnClickListener(this);
        mRbBottomLove.setOnRatingListener(this);
        mRlVoiceBg.setOnClickListener(this);
        mIvCorrectQuestion.setOnClickListener(this);
    }

    @Override
    public void initOthers() {
        // initData must run before initPlayer, because initPlayer reads mCorrectTask.mediaAddress.
        mAndroidDisplay = new AndroidDisplay(mActivity);
        mController = new CorrectVideoController();
        mController.attachView(this);
        mController.attachDisplay(mAndroidDisplay);
        initData();
        initPlayer();

        mLoadingDialog = new LoadingDialog(mActivity);
        mLoadingDialog.setTitle("正在上传");
        // Back during upload hides the dialog and cancels the upload, and returning true consumes
        // the back press.
        mLoadingDialog.setBackListener(new LoadingDialog.onBackListener() {
            @Override
            public boolean onBackPressed() {
                setLoadingDialog(false);
                mController.cancelUpload();
                return true;
            }
        });
        // requestFocus and abandonFocus rely on this manager.
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing task leaves the views in their inflated state.
            mCorrectTask = (CorrectTask) bundle.getSerializable(TAG);
            if (mCorrectTask == null)
                return;
            // Without a save directory there is nowhere to record, so the user is told of a server
            // error and the activity is finished.
            if (!TextUtils.isEmpty(UploadManager.getInstance().getCurrentCorrectSavePath())) {
                mSaveVoicePath = UploadManager.getInstance().getCurrentCorrectSavePath() + File.separator + mCorrectTask.uniqueId + ".amr";
            } else {
                DialogUtils.myToast("服务器异常");
                mActivity.finish();
            }
            // Builds a title such as "L1-3(2/5)" from levelName "L1", levelQuesionNumber 3,
            // position 2 and size 5.
            setColorText(mTvModuleTitle, mCorrectTask.levelName + "-" + mCorrectTask.levelQuesionNumber, "(",
                    mCorrectTask.position + "", "/" + mCorrectTask.size + ")");
            // On the last task the next button reads "完成", and changeTask then finishes the
            // activity instead of posting.
            if (mCorrectTask.position == mCorrectTask.size) {
                mTvNextQuestion.setText("完成");
            }
            // Previous is active only from position 2 onward; on the first task its listener is
            // removed and it is greyed out.
            if (mCorrectTask.position > 1) {
                mTvLastQuestion.setOnClickListener(this);
                mTvLastQuestion.setTextColor(mDisplay.getColor(R.color.color01));
            } else {
                mTvLastQuestion.setOnClickListener(null);
                mTvLastQuestion.setTextColor(mDisplay.getColor(R.color.color12));
            }
            // Only state "2" allows editing; "1" shows a finished correction read-only, and "3"
            // locks the page with a "being corrected elsewhere" tip.
            switch (mCorrectTask.state) {
                case "2":
                    if (!TextUtils.isEmpty(mCorrectTask.mediaAddress)) {
                        // An empty isPraise defaults to "1", the unstarred value, which
                        // clickSubmit treats as no feedback.
                        if (TextUtils.isEmpty(mCorrectTask.isPraise)) {
                            mCorrectTask.isPraise = "1";
                        }

                        enableCorrect();
                        initVoice();
                    } else {
                        // With no video to judge, recording, the star and the rating are all
                        // disabled.
                        mRecorderButton.setEnabled(false);
                        mIvStarTag.setImageResource(R.mipmap.correct_icon_recommend_dis);
                        mIvStarTag.setOnClickListener(null);
                        mRbBottomLove.setClickable(false);
                    }
                    break;
                case "1":
                    initCorrectStateFinish();
                    break;
                case "3":
                    unEnableCorrect("其它端批改中");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Read-only view of a finished correction: the saved voice bubble without delete, the star
     * from isPraise ("2" lit) and the stored score.
     */
    private void initCorrectStateFinish() {
        mTvVideoOtherCorrect.setVisibility(View.GONE);
        mRbBottomLove.setVisibility(View.VISIBLE);
        mRecorderButton.setEnabled(false);
        showVoice(mCorrectTask.voiceAddress, mCorrectTask.voiceDuration);
        if ("2".equals(mCorrectTask.isPraise)) {
            mIvStarTag.setImageResource(R.mipmap.correct_icon_recommend);
        } else {
            mIvStarTag.setImageResource(R.mipmap.correct_icon_recommend_dis);
        }
        // Falls back to 4 stars when score is not a number; for example, score "" throws, is
        // caught and gives 4, while score "0" gives 0 stars plus a data-error toast.
        int startCount = 4;
        try {
            startCount = Integer.valueOf(mCorrectTask.score);
        } catch (NumberFormatException e) {
        }
        if (startCount == 0) {
            DialogUtils.myToast("后台数据异常");
        }
        mRbBottomLove.setStar(startCount);
        mRbBottomLove.setClickable(false);
    }

    private void enableCorrect() {
        mTvVideoOtherCorrect.setVisibility(View.GONE);
        mRbBottomLove.setVisibility(View.VISIBLE);
        mRecorderButton.setEnabled(true);
        // A one-element array lets the anonymous listener flip the flag; it starts unlit, so the
        // first tap lights the star and sets isPraise to "2", and a second tap sets it back to
        // "1".
        final boolean[] isLight = {false};
        mIvStarTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLight[0]) {
                    mIvStarTag.setImageResource(R.mipmap.correct_icon_recommend_dis);
                    mCorrectTask.isPraise = "1";
                } else {
                    mIvStarTag.setImageResource(R.mipmap.correct_icon_recommend);
                    mCorrectTask.isPraise = "2";
                }
                isLight[0] = !isLight[0];
            }
        });
    }

    /**
     * Locked layout: the tip replaces the rating, and recording, the star and voice deletion are
     * all disabled.
     */
    private void unEnableCorrect(String tips) {
        mTvVideoOtherCorrect.setVisibility(View.VISIBLE);
        mTvVideoOtherCorrect.setText(tips);
        mRbBottomLove.setVisibility(View.GONE);
        mRecorderButton.setEnabled(false);
        mIvStarTag.setImageResource(R.mipmap.correct_icon_recommend_dis);
        mIvStarTag.setOnClickListener(null);
        mIvVoiceMessageDelete.setVisibility(View.GONE);
    }

    /**
     * Colours four joined pieces using offsets built from their cumulative lengths; for "L1-3",
     * "(", "2", "/5)" the position digit covers characters [5,6).
     */
    private void setColorText(TextView view, String title1, String title2, String string, String title3) {
        ForegroundColorSpan blue = new ForegroundColorSpan(mDisplay.getColor(R.color.color07));
        ForegroundColorSpan yellow = new ForegroundColorSpan(mDisplay.getColor(R.color.color10));
        ForegroundColorSpan lightBlue = new ForegroundColorSpan(mDisplay.getColor(R.color.color07));
        SpannableStringBuilder builder = new SpannableStringBuilder(title1 + title2 + string + title3);
        builder.setSpan(blue, 0, title1.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(yellow, title1.length(), title1.length() + title2.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(lightBlue, title1.length() + title2.length(), title1.length() + title2.length() + string.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(yellow, title1.length() + title2.length() + string.length(), title1.length() + title2.length() + string.length() + title3.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    private void initVoice() {
        // The recorder writes to mSaveVoicePath, which must already have been built in initData.
        mRecorderButton.setVoiceAddress(mSaveVoicePath);
        mRecorderButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long-press within VIEW_CLICK_INTERVAL of an accepted click is ignored; only
                // one recording is allowed, so an existing voiceAddress only shows a toast, and
                // any playing video is paused before recording.
                if (!CommonUtils.isFastDoubleClick(VIEW_CLICK_INTERVAL)) {
                    if (!TextUtils.isEmpty(mCorrectTask.voiceAddress)) {
                        DialogUtils.myToast("最多只能留一段语音哦");
                    } else {
                        requestFocus();
                        mRecorderButton.prepareRecorder();
                        if (mMnViderPlayer.isPlaying()) {
                            mMnViderPlayer.pauseVideo();
                        }
                    }
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        mRecorderButton.setOnAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(int seconds, String filePath) {
                // Stores the duration and path on the task so clickSubmit sees feedback; a
                // recording under one second is shown as 1''.
                mCorrectTask.voiceDuration = seconds + "";
                mCorrectTask.voiceAddress = filePath;
                if (seconds < 1) {
                    mCorrectRecorderTime.setText("1''");
                } else {
                    mCorrectRecorderTime.setText(seconds + "''");
                }
                // Marks the button as holding a recording; deleting the voice sets this back to
                // false.
                mRecorderButton.setRecorded(true);
                mLlCorrectVoiceMessage.setVisibility(View.VISIBLE);
                setVoiceWidth(mCorrectTask.voiceDuration);
                abandonFocus();
            }
        });

    }

    private void initPlayer() {
        // Fixes a 16:9 frame; completing or pausing the video releases audio focus.
        mMnViderPlayer.setWidthAndHeightProportion(16, 9);
        mMnViderPlayer.setIsNeedBatteryListen(false);
        mMnViderPlayer.setIsNeedNetChangeListen(true);
        mMnViderPlayer.setDataSource(mCorrectTask.mediaAddress, "标题");
        mMnViderPlayer.setOnCompletionListener(new MNViderPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                abandonFocus();
            }
        });
        mMnViderPlayer.setOnPauseListener(new MNViderPlayer.OnPauseListener() {
            @Override
            public void onPause() {
                abandonFocus();
            }
        });

        mMnViderPlayer.setOnNetChangeListener(new MNViderPlayer.OnNetChangeListener() {
            @Override
            public void onWifi(MediaPlayer player) {
                mMnViderPlayer.hideNoNetView();
            }

            @Override
            public void onMobile(MediaPlayer player) {
                mMnViderPlayer.hideNoNetView();
                DialogUtils.myToast("请注意,当前网络状态切换为3G/4G网络");
            }

            @Override
            public void onNoAvailable(MediaPlayer player) {
                // The no-network view is shown only when the player exists and is not playing; the
                // toast appears either way.
                if (player != null && !player.isPlaying()) {
                    mMnViderPlayer.showNoNetView();
                }
                DialogUtils.myToast("当前网络不可用,检查网络设置");
            }
        });

        mMnViderPlayer.setOnPlayPressListener(new MNViderPlayer.OnPlayPressListener() {
            @Override
            public void onPlay() {
                // Starting the video takes focus and stops any voice playback, resetting its
                // player and icon so that both never play at once.
                requestFocus();
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    if (mAnimation != null && mAnimation.isRunning()) {
                        mAnimation.stop();
                    }
                    mVoicePlayAnimView.setBackgroundResource(R.mipmap.correct_play_voice_animation_03);
                    mMediaPlayer.reset();
                }
            }
        });

    }

    private void setVoiceWidth(String voiceDuration) {
        // Bubble width in dp is seconds × 2 + 90, so 10 s gives 110 dp, which is then converted to
        // px; voiceDuration must be an integer string.
        int width = (Integer.parseInt(voiceDuration) * 2) + 90;//2dp每秒
        mVoicePlayMessage.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dip2px(mActivity, width), RelativeLayout.LayoutParams.WRAP_CONTENT));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_last_question:
                //上一个任务
                if (CommonUtils.isFastDoubleClick(VIEW_CLICK_INTERVAL)) {
                    return;
                }
                // Direction is stored before submitting so that changeTask, called now or from
                // onResponse, posts the right move.
                msg.what = up_last_task;
                clickSubmit();
                break;
            case R.id.tv_next_question:
                //上传任务,下一个任务
                if (CommonUtils.isFastDoubleClick(VIEW_CLICK_INTERVAL)) {
                    return;
                }
                msg.what = up_next_task;
                clickSubmit();
                break;
            case R.id.iv_correct_question:
                // Opens the task's analysisUrl in the in-app browser under the title "题目详情".
                mAndroidDisplay.gotoBrowserActivity(mCorrectTask.analysisUrl, "题目详情");
                break;
            case R.id.iv_voice_delete:
                //删除播放语音长度的点击事件
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                }
                mLlCorrectVoiceMessage.setVisibility(View.INVISIBLE);
                File f = new File(mCorrectTask.voiceAddress);
                if (f.exists()) {
                    f.delete();
                }
                mRecorderButton.setRecorded(false);
                mCorrectTask.voiceDuration = "";
                mCorrectTask.voiceAddress = "";
                break;
            case R.id.rl_voice_bg:
                //播放语音长度的点击事件
                if (CommonUtils.isFastDoubleClick(VIEW_CLICK_INTERVAL)) {
                    return;
                }
                // Plays only a remote "http" address or a local file that exists; anything else
                // gives a "file not found" toast.
                if (StringUtil.isNullOrEmpty(mCorrectTask.voiceAddress) || (!mCorrectTask.voiceAddress.startsWith("http") && !(new File(mCorrectTask.voiceAddress).exists()))) {
                    DialogUtils.myToast(JzhApplication.INSTANCE, "文件不存在");
                    return;
                }
                // The video is paused before the voice plays so the two do not overlap.
                mMnViderPlayer.pauseVideo();
                requestFocus();
                // If the voice is idle the tap starts it asynchronously; if it is already playing,
                // the else branch makes the tap act as a stop.
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                    try {
                        mMediaPlayer.setDataSource(mCorrectTask.voiceAddress);
                        mMediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        mMediaPlayer.reset();
                        abandonFocus();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        mMediaPlayer.reset();
                        abandonFocus();
                        break;
                    }
                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Once prepared, the icon switches to the animated drawable, and its
                            // frames run while the audio plays.
                            mVoicePlayAnimView.setBackgroundResource(R.drawable.list_correct_voice_animation);
                            mAnimation = (AnimationDrawable) mVoicePlayAnimView.getBackground();
                            if (mAnimation != null && !mAnimation.isRunning()) {
                                mAnimation.start();
                            }
                            mMediaPlayer.start();
                        }
                    });
                    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // On completion the icon returns to its still frame and the player is
                            // reset for the next tap.
                            if (mAnimation != null && mAnimation.isRunning()) {
                                mAnimation.stop();
                            }
                            mVoicePlayAnimView.setBackgroundResource(R.mipmap.correct_play_voice_animation_03);
                            mMediaPlayer.reset();
                            abandonFocus();
                        }
                    });

                } else {
                    if (mAnimation != null && mAnimation.isRunning()) {
                        mAnimation.stop();
                    }
                    if (mMediaPlayer != null) {
                        mMediaPlayer.reset();
                    }
                    abandonFocus();
                    mVoicePlayAnimView.setBackgroundResource(R.mipmap.correct_play_voice_animation_03);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Previous always posts; next posts unless this is the last task, and in that case the
     * activity finishes.
     */
    private void changeTask() {
        if (msg.what == up_last_task) {
            EventBus.getDefault().post(msg);
        } else {
            if (mCorrectTask.position != mCorrectTask.size) {
                EventBus.getDefault().post(msg);
            } else {
                mActivity.finish();
            }
        }
    }

    private void clickSubmit() {
        // Tasks not in state "2" cannot be edited, so navigation happens at once with no upload.
        if (!mCorrectTask.state.trim().equals("2")) {
            changeTask();
            return;
        }
        //mCorrectTask.score为空说明当前没有任何的点评信息任务默认未点评
        if (TextUtils.isEmpty(mCorrectTask.score)) {
            // No score, no star and no recording means nothing to save, so the move happens at
            // once; a star or a recording without a score asks first.
            if (!"2".equals(mCorrectTask.isPraise) && TextUtils.isEmpty(mCorrectTask.voiceAddress)) {
                changeTask();
            } else {
                mDialog = new PromptDialog(mActivity, new PromptDialog.Onclick() {
                    @Override
                    public void leftClick() {
                        mDialog.dismiss();
                    }

                    @Override
                    public void rightClick() {
                        // Confirming drops the entered feedback with clearContent and then
                        // navigates; the left button just closes the dialog and stays on the task.
                        mDialog.dismiss();
                        clearContent();
                        changeTask();
                    }
                });
                mDialog.show();
            }

            return;
        }
        //走到这里说明之前有点评任务
        setLoadingDialog(true);
        mController.upLoadTask(mCorrectTask);
    }

    private String getRatingHeart(int num) {
        // A rating of 0 becomes "", so clearing all hearts counts as no score in clickSubmit.
        return num == 0 ? "" : String.valueOf(num);
    }

    @Override
    public void changePageStatus(ViewState state) {

    }

    private void showVoice(String voiceAddress, String voiceDuration) {
        // Delete stays hidden for a saved voice, and the bubble appears only when both address and
        // duration are present.
        mIvVoiceMessageDelete.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(voiceAddress) && !TextUtils.isEmpty(voiceDuration)) {
            mLlCorrectVoiceMessage.setVisibility(View.VISIBLE);
            mCorrectRecorderTime.setText(voiceDuration + "''");
            setVoiceWidth(voiceDuration);
        }
    }

    private void updateTask(CorrectTask correctTask) {
        //保存批改返回结果
        mCorrectTask.state = correctTask.state;
        mCorrectTask.voiceAddress = correctTask.voiceAddress;
        mCorrectTask.mediaAddress = correctTask.mediaAddress;
        mCorrectTask.isPraise = correctTask.isPraise;
        mCorrectTask.score = correctTask.score;
    }

    private void clearContent() {
        // Resets the feedback fields to the values clickSubmit treats as empty: isPraise "1", and
        // empty score and voiceAddress.
        mCorrectTask.correctResult = "";
        mCorrectTask.paintPath = "";
        mCorrectTask.voiceAddress = "";
        mCorrectTask.isPraise = "1";
        mCorrectTask.score = "";
    }

    @Override
    public void onResponse(CorrectTask correctTask) {
        setLoadingDialog(false);
        // The local recording is deleted before updateTask replaces voiceAddress with the server's
        // value, which would lose the local path.
        if (!TextUtils.isEmpty(mCorrectTask.voiceAddress)) {
            File f = new File(mCorrectTask.voiceAddress);
            if (f.exists()) {
                f.delete();
            }
        }
        updateTask(correctTask);
        changeTask();
    }

    @Override
    public void setLoadingDialog(boolean show) {
        // The dialog may be null, since onDestroy clears it.
        if (mLoadingDialog != null) {
            if (show) {
                mLoadingDialog.show();
            } else {
                mLoadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onRating(Object id, int score) {
        // Stored as a string; a score of 0 becomes "" through getRatingHeart.
        mCorrectTask.score = getRatingHeart(score);
    }

    /**
     * Set in initOthers; requestFocus skips when it is null.
     */
    AudioManager mAudioManager;

    public void requestFocus() {
        if (null != mAudioManager) {
            // Asks for transient focus on the voice-call stream with no listener, so focus loss
            // elsewhere is not reported back.
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    public void abandonFocus() {
        // Called on recording finish, video pause or completion, voice completion and failures,
        // balancing requestFocus.
        mAudioManager.abandonAudioFocus(null);
    }
}
