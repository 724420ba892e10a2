/*
 * Shows one correction task's student picture and lets the teacher mark it right or wrong, draw on
 * it in a separate graffiti screen and attach one recorded voice note, then uploads the result and
 * moves to a neighbouring task. The CorrectTask arrives in the arguments under TAG, and its state
 * string picks the setup in initOthers. Edits are written straight into mCorrectTask fields, which
 * clickSubmit reads to decide whether to move on, ask before discarding, or upload through
 * CorrectPictureController. The controller is given this fragment as its view, and the callbacks
 * onResponse and setLoadingDialog handle its results. Page changes are posted as the shared
 * Message on EventBus, with what 101 for previous and 102 for next, while voice playback runs on
 * one MediaPlayer with audio focus requested on play and given up on completion, stop, pause and
 * view destruction.
 */
package com.elbevio.jazhanghui.teacher.correct.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CorrectTask;
import com.elbevio.jazhanghui.teacher.correct.presenter.controller.CorrectPictureController;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.ImageManager;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.UploadManager;
import com.elbevio.jazhanghui.teacher.correct.view.ViewState;
import com.elbevio.jazhanghui.teacher.correct.view.custom.AudioRecorderButton;
import com.elbevio.jazhanghui.teacher.correct.view.custom.GraffitiView;
import com.elbevio.jazhanghui.teacher.correct.view.custom.LoadingDialog;
import com.elbevio.jazhanghui.teacher.correct.view.dialog.PromptDialog;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.CorrectPictureCallBack;
import com.elbevio.jazhanghui.teacher.utils.BitmapUtil;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 批改页Fragment（具体项目批改页面）
 */
@NBSInstrumented
public class CorrectPictureFragment extends BaseFragment implements View.OnClickListener, CorrectPictureCallBack {

    /**
     * Serves both as the tag and as the arguments key under which initOthers reads the
     * CorrectTask.
     */
    public static String TAG = CorrectPictureFragment.class.getSimpleName();

    /**
     * The task being graded; onClick, the recorder listener and the graffiti result write the
     * teacher's edits directly into its fields, and clickSubmit and the upload read them back.
     */
    private CorrectTask mCorrectTask;
    @BindView(R.id.tv_correct_title)          TextView mTvCorrectTitle;
    @BindView(R.id.tv_other_correct)          TextView mTvOtherCorrect;
    @BindView(R.id.tv_next_task)              TextView mTvNextTask;
    @BindView(R.id.tv_previous_task)          TextView mTvPreviousTask;
    @BindView(R.id.img_correct_Analysis)      ImageView mImgCorrectAnalysis;
    @BindView(R.id.img_correct_content)       ImageView mImgCorrectContent;
    @BindView(R.id.img_correct_right)         ImageView mImgCorrectRight;
    @BindView(R.id.img_correct_wrong)         ImageView mImgCorrectWrong;
    /**
     * Disabled in initListener and in showUploading; enabled only by initVoice, which runs after a
     * network picture loads for a task in state "2".
     */
    @BindView(R.id.adb_correct_record)        AudioRecorderButton mAdbCorrectRecord;
    @BindView(R.id.correct_recorder_time)     TextView mCorrectRecorderTime;
    @BindView(R.id.ll_correct_voice_message)  RelativeLayout mRlCorrectVoice;
    @BindView(R.id.voice_play_message)        ImageView mVoicePlayMessage;
    @BindView(R.id.iv_voice_delete)           ImageView mIvVoiceMessageDelete;
    @BindView(R.id.play_voice_anim)           ImageView mVoicePlayAnimView;
    @BindView(R.id.rl_voice_bg)               RelativeLayout mRlVoiceBg;
    /**
     * Target file for new recordings: the upload manager's current save directory, then the task
     * uniqueId with an .amr extension.
     */
    private String mSaveVoicePath;
    private CorrectPictureController mController;

    /**
     * A single Message obtained once and reused: its what field is set to 101 or 102 just before
     * clickSubmit, and changeTask posts this same object on EventBus.
     */
    private Message msg = Message.obtain();

    AudioManager mAudioManager;
    /**
     * Created with the fragment and returned to idle with reset between playbacks; released in
     * onDestroyView.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    private AnimationDrawable mAnimation;

    /**
     * True while the player is idle and a tap may start playback; false from setDataSource until
     * onPrepared, so a tap in that window takes the stop branch.
     */
    private boolean isPlay = true;
    private LoadingDialog mLoadingDialog;
    /**
     * Image path returned by the graffiti screen under "file_save_path"; it is then shown in place
     * of the original picture.
     */
    private String mCachePicturePath;
    /**
     * Last picture delivered by ImageManager for a network address.
     */
    private Bitmap mBitmap;

    private PromptDialog mDialog;

    /**
     * Interval handed to CommonUtils.isFastDoubleClick, so a repeat tap on playback, previous,
     * next or a long press on the record button within it is ignored.
     */
    public static int VIEW_CLICK_INTERVAL = 1000;

    @Override
    public View setView() {
        return View.inflate(mActivity, R.layout.fragment_correct_picture, null);
    }

    @Override
    public void initListener() {
        // Only next, analysis, voice delete and the voice background get listeners here; previous,
        // the picture and the right/wrong icons are wired later, once the task position or a
        // loaded picture allows it.
        mTvNextTask.setOnClickListener(this);
        mImgCorrectAnalysis.setOnClickListener(this);
        mIvVoiceMessageDelete.setOnClickListener(this);
        mRlVoiceBg.setOnClickListener(this);
        mAdbCorrectRecord.setEnabled(false);
    }

    @Override
    public void initOthers() {
        mLoadingDialog = new LoadingDialog(mActivity);
        mLoadingDialog.setTitle("正在上传");
        // A back press while uploading hides the dialog and cancels the upload through the
        // controller.
        mLoadingDialog.setBackListener(new LoadingDialog.onBackListener() {

            @Override
            public boolean onBackPressed() {
                setLoadingDialog(false);
                mController.cancelUpload();
                return true;
            }
        });

        // The controller gets the display and this fragment, which implements
        // CorrectPictureCallBack to receive its results.
        mController = new CorrectPictureController();
        mController.attachDisplay(mDisplay);
        mController.attachView(this);

        Bundle bundle = getArguments();
        if (null != bundle) {
            mCorrectTask = (CorrectTask) bundle.getSerializable(TAG);
            // Without a save directory from UploadManager no recording path can be built, so the
            // screen reports a server error and closes the activity.
            if (!TextUtils.isEmpty(UploadManager.getInstance().getCurrentCorrectSavePath())) {
                mSaveVoicePath = UploadManager.getInstance().getCurrentCorrectSavePath() + File.separator + mCorrectTask.uniqueId + ".amr";
            } else {
                DialogUtils.myToast("服务器异常");
                mActivity.finish();
            }
            // The title is levelName-levelQuesionNumber followed by (position/size); for example
            // level "A", question "3", position 2 of 5 gives "A-3(2/5)".
            setColorText(mTvCorrectTitle, mCorrectTask.levelName + "-" + mCorrectTask.levelQuesionNumber,"(", mCorrectTask.position+"", "/"+mCorrectTask.size+")");

            // On the last task the next button reads "完成", and changeTask then finishes the
            // activity instead of posting a page change.
            if (mCorrectTask.position == mCorrectTask.size) {
                mTvNextTask.setText("完成");
            }

            // Previous is clickable and drawn in color01 only from the second task on; on the
            // first task it has no listener and uses color12.
            if (mCorrectTask.position > 1) {
                mTvPreviousTask.setOnClickListener(this);
                mTvPreviousTask.setTextColor(mDisplay.getColor(R.color.color01));
            } else {
                mTvPreviousTask.setOnClickListener(null);
                mTvPreviousTask.setTextColor(mDisplay.getColor(R.color.color12));
            }
            // Only "2" later enables recording and the verdict icons, through the load callback in
            // setBitmap; "1" also restores the saved voice and verdict; any other value loads no
            // picture at all.
            switch (mCorrectTask.state) {
                // 其他批改端批改
                case "3":
                    showUploading("其它端批改中");
                    break;
                // 正在批改
                case "2":
                    setBitmap(mCorrectTask.mediaAddress);
                    break;
                // 批改完成
                case "1":
                    setBitmap(mCorrectTask.mediaAddress);
                    showVoice(mCorrectTask.voiceAddress, mCorrectTask.voiceDuration);
                    showCorrectResult(mCorrectTask.correctResult);
                    mTvOtherCorrect.setVisibility(View.GONE);
                    break;
            }
        }
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }




    /**
     * 展示批改中页面
     * @param content
     */
    private void showUploading(String content) {
        // The picture still loads, but both verdict icons are hidden and recording is disabled,
        // leaving the page view-only behind the given notice text.
        setBitmap(mCorrectTask.mediaAddress);
        mImgCorrectWrong.setVisibility(View.GONE);
        mImgCorrectRight.setVisibility(View.GONE);
        mTvOtherCorrect.setVisibility(View.VISIBLE);
        mTvOtherCorrect.setText(content);
        mAdbCorrectRecord.setEnabled(false);
    }

    /***
     * 展示语音控件
     */
    private void showVoice(String voiceAddress, String voiceDuration) {
        // The delete icon is hidden so a saved voice note is offered for playback only; nothing is
        // shown when either the address or the duration is empty.
        mIvVoiceMessageDelete.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(voiceAddress) && !TextUtils.isEmpty(voiceDuration)) {
            //设置语音控件的布局
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(90, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This fixed 90-pixel width is replaced a few lines below by setVoiceWidth, which
            // sizes the bubble from the duration.
            mVoicePlayMessage.setLayoutParams(layoutParams);
            mVoicePlayMessage.setOnClickListener(this);
            //设置 将语音的布局显示
            mRlCorrectVoice.setVisibility(View.VISIBLE);
            //设置时长
            mCorrectRecorderTime.setText(voiceDuration + "''");
            //设置语音的长度
            setVoiceWidth(voiceDuration);
        }
    }

    /**
     * 设置批改结果
     *
     * @param result
     */
    private void showCorrectResult(String result) {
        // "1" selects the right icon; any other non-empty value selects the wrong icon; an empty
        // result leaves both icons and the notice as they are.
        if (!TextUtils.isEmpty(result)) {
            if (result.equals("1")) {
                mImgCorrectWrong.setVisibility(View.GONE);
                mImgCorrectRight.setVisibility(View.VISIBLE);
                mImgCorrectRight.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_right_selected));
            } else {
                mImgCorrectWrong.setVisibility(View.VISIBLE);
                mImgCorrectRight.setVisibility(View.GONE);
                mImgCorrectWrong.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_wrong_selected));
            }
            mTvOtherCorrect.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {

        // Within this switch only playback, previous and next pass through the fast-tap guard;
        // graffiti, analysis and the verdict icons react to every tap.
        switch (v.getId()) {

            // 播放语音
            case R.id.rl_voice_bg:
                if(CommonUtils.isFastDoubleClick(VIEW_CLICK_INTERVAL)) return;
                // Playback needs either an http address or an existing local file; an empty
                // address or a missing local file only shows a toast.
                if (StringUtil.isNullOrEmpty(mCorrectTask.voiceAddress) || (!mCorrectTask.voiceAddress.startsWith("http") && !new File(mCorrectTask.voiceAddress).exists())) {
                    DialogUtils.myToast(JzhApplication.INSTANCE,"文件不存在");
                    return;
                }

                // Focus is requested even when this tap ends up stopping playback; the stop branch
                // abandons it again.
                requestFocus();
                // Start only when the player is idle and not already preparing; in every other
                // case this tap acts as stop.
                if (mMediaPlayer != null && !mMediaPlayer.isPlaying() && isPlay) {
                    try {
                        isPlay = false;
                        mMediaPlayer.setDataSource(mCorrectTask.voiceAddress);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A rejected data source resets the player and the flag and returns focus,
                        // so the next tap can try again.
                        mMediaPlayer.reset();
                        isPlay = true;
                        abandonFocus();
                        break;
                    }
                    // Preparation is asynchronous; the animation and sound begin in onPrepared,
                    // which also sets isPlay back to true.
                    mMediaPlayer.prepareAsync();
                    mMediaPlayer.setOnPreparedListener(
                            new MediaPlayer.OnPreparedListener() {

                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // The animated background is set afresh on every play and read
                                    // back as the AnimationDrawable to start.
                                    mVoicePlayAnimView.setBackgroundResource(R.drawable.list_correct_voice_animation);
                                    mAnimation = (AnimationDrawable) mVoicePlayAnimView.getBackground();
                                    if (mAnimation != null && !mAnimation.isRunning()) {
                                        mAnimation.start();
                                    }
                                    mMediaPlayer.start();
                                    isPlay = true;
                                }


                            });
                    mMediaPlayer
                            .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    if (mAnimation != null
                                            && mAnimation.isRunning()) {
                                        mAnimation.stop();
                                    }
                                    mVoicePlayAnimView.setBackgroundResource(R.mipmap.correct_play_voice_animation_03);
                                    // Reset returns the player to idle so setDataSource can be
                                    // called on the next tap, and the static icon replaces the
                                    // animation.
                                    mMediaPlayer.reset();
                                    abandonFocus();
                                }
                            });
                } else {
                    // Stop branch: halts the animation, resets the player whether it was playing
                    // or still preparing, and restores the idle flag, focus and icon.
                    if (mAnimation != null && mAnimation.isRunning()) {
                        mAnimation.stop();
                    }
                    if (mMediaPlayer != null) {
                        mMediaPlayer.reset();
                    }
                    isPlay = true;
                    abandonFocus();
                    mVoicePlayAnimView.setBackgroundResource(R.mipmap.correct_play_voice_animation_03);
                }
                break;

            // 删除语音
            case R.id.iv_voice_delete:
                // Playback is stopped only if it is running; the voice row is then hidden, the
                // local recording file deleted when present, and both recorder and task marked as
                // having no voice, which allows a new recording.
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                    mMediaPlayer.reset();
                    isPlay = true;
                }
                mRlCorrectVoice.setVisibility(View.INVISIBLE);
                File file = new File(mCorrectTask.voiceAddress);
               if(file.exists()){
                   file.delete();
               }
                mAdbCorrectRecord.setRecorded(false);
                mCorrectTask.voiceDuration = "";
                mCorrectTask.voiceAddress = "";
                break;

            // 切换上一页
            case R.id.tv_previous_task:
                if(CommonUtils.isFastDoubleClick(VIEW_CLICK_INTERVAL)) return;
                // 101 asks for the previous task; changeTask posts it without checking the
                // position.
                msg.what = 101;
                clickSubmit();
                break;

            // 切换下一页
            case R.id.tv_next_task:
                if(CommonUtils.isFastDoubleClick(VIEW_CLICK_INTERVAL)) return;
                // 102 asks for the next task; on the last position changeTask closes the activity
                // instead.
                msg.what = 102;
                clickSubmit();
                break;

            // 打开手绘页面
            case R.id.img_correct_content:
                // The graffiti screen gets the picture address, the task id and image_status 2 for
                // a gradable task or 1 for any other state; request code 1 is passed along with
                // this fragment.
                Bundle bundle = new Bundle();
                bundle.putString("image_path", mCorrectTask.mediaAddress);
                Log.e("批改业务",""+mCorrectTask.mediaAddress);
                bundle.putString("unique_id", mCorrectTask.uniqueId);
                if (mCorrectTask.state.trim().equals("2")) {
                    bundle.putInt("image_status", 2);
                } else {
                    bundle.putInt("image_status", 1);
                }
                mDisplay.goToGraffiti(1, bundle, this);
                break;

            // 打开题目详情
            case R.id.img_correct_Analysis:
                mDisplay.gotoBrowserActivity(mCorrectTask.analysisUrl, "题目详情");
                break;

            // 错误
            case R.id.img_correct_wrong:
                // Three-way toggle on correctResult: empty becomes "2" with the wrong icon
                // selected, "2" becomes empty with it cleared, and "1" becomes "2", selecting
                // wrong and clearing right.
                if (TextUtils.isEmpty(mCorrectTask.correctResult)) {
                    mImgCorrectWrong.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_wrong_selected));
                    mCorrectTask.correctResult = "2";
                } else if (mCorrectTask.correctResult.equals("2")) {
                    mImgCorrectWrong.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_wrong_default));
                    mCorrectTask.correctResult = "";
                } else {
                    mImgCorrectWrong.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_wrong_selected));
                    mImgCorrectRight.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_right_default));
                    mCorrectTask.correctResult = "2";
                }
                break;

            // 正确
            case R.id.img_correct_right:
                // Mirror of the wrong toggle for "1": empty becomes "1", "1" becomes empty, and
                // "2" becomes "1" with the wrong icon cleared.
                if (TextUtils.isEmpty(mCorrectTask.correctResult)) {
                    mImgCorrectRight.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_right_selected));
                    mCorrectTask.correctResult = "1";
                } else if (mCorrectTask.correctResult.equals("1")) {
                    mImgCorrectRight.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_right_default));
                    mCorrectTask.correctResult = "";
                } else {
                    mImgCorrectRight.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_right_selected));
                    mImgCorrectWrong.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_icon_wrong_default));
                    mCorrectTask.correctResult = "1";
                }
                break;

        }
    }


    /**
     * 切换题目
     */
    private void changeTask() {
        // Previous is always posted; next is posted unless this is the last task, where the
        // activity is finished.
        if (msg.what == 101) {
            EventBus.getDefault().post(msg);
        } else {
            if (mCorrectTask.position == mCorrectTask.size) {
                mActivity.finish();
            } else {
                EventBus.getDefault().post(msg);
            }
        }
    }

    /**
     * 判断是否有上传语音等
     */
    private void clickSubmit() {
        // 获取当前批改状态
        if (!mCorrectTask.state.trim().equals("2")) {
            // Tasks not in state "2" have nothing to submit, so the page changes at once.
            changeTask();
        } else {
            // With no verdict chosen, a task with neither drawing nor voice just moves on; one
            // with either gets a prompt whose confirm button discards them.
            if (TextUtils.isEmpty(mCorrectTask.correctResult)) {
                if (TextUtils.isEmpty(mCorrectTask.paintPath) && TextUtils.isEmpty(mCorrectTask.voiceAddress)) {
                    changeTask();
                } else {
                    // The left button only closes the dialog and stays on the page; the right one
                    // clears the graffiti paths and the local edits, then changes page.
                    mDialog = new PromptDialog(mActivity, new PromptDialog.Onclick() {
                        @Override
                        public void leftClick() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void rightClick() {
                            mDialog.dismiss();
                            UploadManager.getInstance().clearGraffitiPath();
                            clearContent();
                            changeTask();
                        }
                    });
                    mDialog.show();
                }

            } else {
                // A chosen verdict triggers the upload; the loading dialog is hidden again in
                // onResponse, on a back press, or whenever the controller calls
                // setLoadingDialog(false).
                setLoadingDialog(true);
                mController.uploadTask(mCorrectTask);
            }
        }
    }

    /**
     * Resets the edits a discard should drop; isPraise goes back to "1" rather than to empty.
     */
    private void clearContent() {
        mCorrectTask.correctResult = "";
        mCorrectTask.paintPath = "";
        mCorrectTask.voiceAddress = "";
        mCorrectTask.isPraise = "1";
        mCorrectTask.score = "";
    }

    /**
     * 设置图片
     *
     * @param path
     */
    private void setBitmap(String path) {

        // An empty path leaves the current image as it is.
        if (!TextUtils.isEmpty(path)) {
            // 显示占位图
            mImgCorrectContent.setScaleType(ImageView.ScaleType.CENTER);
            // The placeholder is shown centred without scaling until the real image arrives;
            // imgEnbaleCick then switches to FIT_CENTER.
            mImgCorrectContent.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_picture_loading));
            // Paths starting with http are loaded through ImageManager using the task's
            // mediaAddress; anything else is decoded as a local file path.
            if(path.trim().startsWith("http")){
                //加载图片
                ImageManager.getInstance().getBitmap(mCorrectTask.mediaAddress, new ImageManager.ImageCallBack() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        // Only a network load for a task in state "2" activates recording and the
                        // right/wrong icons; graded or busy tasks stay view-only.
                        mBitmap = bitmap;
                        mImgCorrectContent.setImageBitmap(mBitmap);
                        imgEnbaleCick();
                        if (mCorrectTask.state.trim().equals("2")) {
                            initVoice();//录音初始化

                            mImgCorrectWrong.setOnClickListener(CorrectPictureFragment.this);
                            mImgCorrectRight.setOnClickListener(CorrectPictureFragment.this);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        // The callback can arrive after the fragment is detached, where
                        // getResources would throw, so the error image is set only while the
                        // fragment is added.
                        if (null != mImgCorrectContent && isAdded()) {
                            mImgCorrectContent.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.correct_picture_error));
                        }
                    }
                });

            }else{
                if(null != mImgCorrectContent){
                    try{
                        // Local pictures, such as the graffiti output, are decoded scaled to the
                        // screen size; on OutOfMemoryError the placeholder stays and the picture
                        // remains untappable.
                        Bitmap b = BitmapUtil.compressBitmapSize(path, DensityUtil.getWidth(), DensityUtil.getHeight());
                        mImgCorrectContent.setImageBitmap(b);
                        imgEnbaleCick();
                    }catch (OutOfMemoryError error){
                    }
                }

            }
        }
    }

    private void imgEnbaleCick() {
        // Runs once an image is shown: fits it to the view on a grey background and only then
        // accepts taps that open the graffiti screen.
        mImgCorrectContent
                .setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImgCorrectContent.setBackgroundColor(mDisplay.getColor(R.color.color_e1e1e1));
        //加载图片完了再添加点击事件（防止过早点击）
        mImgCorrectContent.setOnClickListener(CorrectPictureFragment.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK with data means a drawn image was saved; resultCode 101 restores the original
        // picture and drops the drawing.
        if (resultCode == Activity.RESULT_OK && null != data) {
            mCachePicturePath = data.getStringExtra("file_save_path");
            // 获取涂鸦路径
            if (null != UploadManager.getInstance().getGraffitiPath()
                    && UploadManager.getInstance().getGraffitiPath().size() > 0) {
                // All path data from the upload manager is joined and the final character removed;
                // for example entries "p1," and "p2," give "p1,p2".
                StringBuilder builder = new StringBuilder();
                for (GraffitiView.GraffitiPath path : UploadManager.getInstance().getGraffitiPath()) {
                    builder.append(path.pathData);
                }
                int len = builder.length();
                // 删除最后一个字符
                builder.delete(len - 1, len);
                mCorrectTask.paintPath = builder.toString();
            }

            // 设置图片
            setBitmap(mCachePicturePath);
        } else if (resultCode == 101) {
            setBitmap(mCorrectTask.mediaAddress);
            mCorrectTask.paintPath = "";
        }

    }

    @Override
    public void onPause() {

        // Pausing stops a running sound, stops the animation, resets its icon and returns audio
        // focus, so the sound ends when the page is paused.
        if (mMediaPlayer != null) {
            // 重置语音播放文件
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.reset();
            }
            if (null != mAnimation && mAnimation.isRunning()) {
                mAnimation.stop();
            }
            /** 显示默认音频 */
            mVoicePlayAnimView.setBackgroundResource(R.mipmap.correct_play_voice_animation_03);

            /** 释放音频焦点 */
            abandonFocus();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The player is released here and must not be used afterwards; the controller is then
        // detached from this fragment.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            abandonFocus();
        }
        mController.detachView(this);
        super.onDestroyView();
    }

    @Override
    public void changePageStatus(ViewState state) {

    }


    private void initVoice() {
        // Turns on the record button and points it at mSaveVoicePath.
        mAdbCorrectRecord.setEnabled(true);
        mAdbCorrectRecord.setVoiceAddress(mSaveVoicePath);
        mAdbCorrectRecord.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Every path returns false, leaving the long press unconsumed.
                if(CommonUtils.isFastDoubleClick(VIEW_CLICK_INTERVAL)) return false;
                // One voice note per task: an existing voiceAddress blocks recording until the
                // note is deleted.
                if (!TextUtils.isEmpty(mCorrectTask.voiceAddress)) {
                    DialogUtils.myToast("最多只能留一段语音哦");
                } else {
                    requestFocus();
                    mAdbCorrectRecord.prepareRecorder();
                }
                return false;
            }
        });


        mAdbCorrectRecord.setOnAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(int seconds, String filePath) {
                // Raw seconds are stored, but anything under one second is labelled 1''; a
                // 0-second note stores "0" and gets the minimum 90 dp width.
                mCorrectTask.voiceDuration = seconds+"";//语音时长
                mCorrectTask.voiceAddress = filePath;//语音路径
                if (seconds < 1){
                    mCorrectRecorderTime.setText("1''");
                }else{
                    mCorrectRecorderTime.setText(seconds + "''");//时间
                }
                // Marks the button as holding a recording and shows the voice row before the
                // bubble is sized and focus given back.
                mAdbCorrectRecord.setRecorded(true);
                mRlCorrectVoice.setVisibility(View.VISIBLE);

                //设置语音的长度
                setVoiceWidth(mCorrectTask.voiceDuration);
                abandonFocus();
            }
        });

    }

    private void setVoiceWidth(String duration) {
        // The duration must be an integer string or parseInt throws NumberFormatException; the
        // width grows 2 dp per second from 90 dp, so "10" gives 110 dp, converted to pixels.
        int width = Integer.parseInt(duration) *2 + 90;
        RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(DensityUtil.dip2px(mActivity, width), RelativeLayout.LayoutParams.WRAP_CONTENT);
        mVoicePlayMessage.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        // The loading dialog is dismissed and dropped, and the image loader's memory cache is
        // cleared while an activity is still attached.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
        if (getActivity() != null) {
            Glide.get(getActivity()).clearMemory();
        }
    }

    private void setColorText(TextView textView,String name1, String name2, String name3, String name4) {
        ForegroundColorSpan one = new ForegroundColorSpan(mDisplay.getColor(R.color.color07));
        ForegroundColorSpan two = new ForegroundColorSpan(mDisplay.getColor(R.color.color10));
        ForegroundColorSpan three = new ForegroundColorSpan(mDisplay.getColor(R.color.color07));
        SpannableStringBuilder ss = new SpannableStringBuilder(name1+name2+name3+name4);
        // Spans cover consecutive ranges of the joined text: with "A-3", "(", "2" and "/5)" the
        // boundaries are 0 to 3, 3 to 4, 4 to 5 and 5 to 8.
        ss.setSpan(one, 0, name1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(two, name1.length(), name1.length()+name2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(three, name1.length()+name2.length(), name1.length()+name2.length()+name3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(two, name1.length()+name2.length()+name3.length(), name1.length()+name2.length()+name3.length()+name4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    @Override
    public void onResponse(CorrectTask task) {
        // After a successful upload the dialog hides, the local recording file is deleted, the
        // task takes the returned values and the page moves as msg.what requests.
        setLoadingDialog(false);
        if (!TextUtils.isEmpty(mCorrectTask.voiceAddress)) {
            File file = new File(mCorrectTask.voiceAddress);
            if (file.exists()) {
                file.delete();
            }
        }
        updateTask(task);
        changeTask();
    }

    /**
     * 批改完成后，修改本地的批改结果
     * @param task
     */
    private void updateTask(CorrectTask task) {
        // Copies state, voice, media, praise and score from the returned task; correctResult,
        // paintPath and voiceDuration keep their local values.
        mCorrectTask.state = task.state;
        mCorrectTask.voiceAddress = task.voiceAddress;
        mCorrectTask.mediaAddress = task.mediaAddress;
        mCorrectTask.isPraise = task.isPraise;
        mCorrectTask.score = task.score;
    }

    @Override
    public void setLoadingDialog(boolean visible) {
        // Does nothing once onDestroy has dismissed the dialog and set it to null.
        if (mLoadingDialog != null) {
            if (visible) {
                mLoadingDialog.show();
            } else {
                mLoadingDialog.dismiss();
            }
        }
    }

    public void requestFocus() {
        if (mAudioManager != null) {
            // Requests transient focus on the voice-call stream with no focus-change listener, so
            // the app is not told when focus is later lost.
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }


    public void abandonFocus() {
        // Relies on mAudioManager, which initOthers sets at its end; the null listener matches the
        // one used in requestFocus.
        mAudioManager.abandonAudioFocus(null);
    }

}
