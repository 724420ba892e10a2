/*
 * A press-and-hold voice recording button: pressing opens a dialog, and once the recorder reports
 * it is prepared a background thread counts elapsed time in 100 ms ticks. On release the recording
 * is handed to the listener, cancelled, or rejected as too short. The worker thread and the
 * Handler share mTime and isRecording, and the Handler stops recording by itself at the time
 * limit. setVoiceAddress must run before prepareRecorder, because the recorder field is only
 * assigned there. Touch gestures move the button between normal, pressing and want-to-cancel
 * states, and each state maps to a dialog view.
 */
package com.elbevio.jazhanghui.teacher.correct.view.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.elbevio.jazhanghui.teacher.correct.presenter.manager.DialogManager;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.RecorderManager;

public class AudioRecorderButton extends ImageView implements RecorderManager.AudioStateListener {

    public static final int MAX_VOLUME_LEVEL = 6;
    public static final int TEN_SECONDS = 10;

    /**
     * Limit in seconds, compared with mTime, which grows by 0.1 per tick, so roughly 600 ticks.
     */
    private final float MAX_RECORD_TIME = 60;

    private static final int STATE_NORMAL = 1;
    private static final int STATE_PRESSING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;
    /**
     * changeState only acts when the new state differs from this one.
     */
    private int mCurState = STATE_NORMAL;

    private boolean isRecording = false;
    private DialogManager mDialogManager;

    private RecorderManager mRecorderManager;
    private AudioFinishRecorderListener mListener;

    private static final int MSG_AUDIO_PREPARED = 272;
    private static final int MSG_VOICE_CHANGED = 273;
    private static final int MSG_DIALOG_DIMISS = 274;
    private static final int MSG_VOICE_STOP = 4;
    /**
     * Elapsed seconds, written by the worker thread and read on the Handler's thread.
     */
    private float mTime;
    /**
     * If this is still false at release, the gesture counts as too short and nothing is delivered.
     */
    private boolean mReady;
    /**
     * Set when the time limit ends the recording.
     */
    private boolean isOverTime;
    private boolean mIsTooShort;
    /**
     * When true, a release only deselects the button and skips all recording handling.
     */
    private boolean mIsHaveRecord;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDialogManager = new DialogManager(context);
    }

    public void prepareRecorder() {
        mReady = true;
        // Assumes setVoiceAddress already assigned mRecorderManager; otherwise this throws a
        // NullPointerException.
        mRecorderManager.prepareAudio();
    }

    public void setVoiceAddress(String address) {
        mRecorderManager = RecorderManager.getInstance();
        mRecorderManager.setAddress(address);
        // Registering this view makes the recorder call wellPrepared once it is ready.
        mRecorderManager.setOnAudioStateListener(this);
    }

    public void setRecorded(boolean isHaveRecord) {
        this.mIsHaveRecord = isHaveRecord;
    }

    public interface AudioFinishRecorderListener {
        void onFinish(int seconds, String filePath);
    }

    public void setOnAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }


    private Runnable mGetVoiceLevelRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends when reset or resetValues clears isRecording, or when the limit is
            // reached.
            while (isRecording) {
                if(mTime >= MAX_RECORD_TIME) {
                    mHandler.sendEmptyMessage(MSG_VOICE_STOP);
                    break;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // After 8 ticks mTime is about 0.8, the too-short threshold checked on release.
                mTime += 0.1f;
                mHandler.sendEmptyMessage(MSG_VOICE_CHANGED);
            }
        }
    };

    @Override
    public void wellPrepared() {
        mDialogManager.recording();
        // isRecording must be true before the thread starts, or its loop would exit at once.
        isRecording = true;
        new Thread(mGetVoiceLevelRunnable).start();
    }

    /**
     * A Handler built without a Looper binds to the thread creating the view, so dialog calls run
     * there and not on the worker thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_VOICE_STOP:
                    isOverTime = true;
                    mRecorderManager.release();
                    if(null != mListener) {
                        mListener.onFinish(Math.round(mTime), mRecorderManager.getCurrentFilePath());
                    }
                    // reset returns the state to normal, so a later release matches neither
                    // delivery branch and does not call onFinish a second time.
                    reset();
                    break;
                case MSG_VOICE_CHANGED:
                    showRemainedTime();
                    break;
                case MSG_DIALOG_DIMISS:
                    mIsTooShort = false;
                    mDialogManager.dimissDialog();
                    break;
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDialogManager.initRecordingDialog();
                setSelected(true);
                changeState(STATE_PRESSING);
                break;
            // Dragging outside the view switches to cancel mode, and moving back inside restores
            // pressing.
            case MotionEvent.ACTION_MOVE:
                if(isRecording) {
                    if(wantToCancel(x, y)) {
                        changeState(STATE_WANT_TO_CANCEL);
                    } else if(!isOverTime) {
                        changeState(STATE_PRESSING);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if(mIsHaveRecord) {
                    setSelected(false);
                    return super.onTouchEvent(event);
                }
                if(!mReady) {
                    mIsTooShort = true;
                    resetValues();
                    mDialogManager.tooShort("录音时间太短");
                    setSelected(false);
                    // The too-short message stays visible for one second before MSG_DIALOG_DIMISS
                    // closes it.
                    mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1000);
                    return super.onTouchEvent(event);
                }

                // For example, releasing at 0.5 s cancels the file and shows the too-short message
                // instead of delivering it.
                if(isRecording && mTime < 0.8f) {
                    mIsTooShort = true;
                    resetValues();
                    mDialogManager.tooShort("录音时间太短");
                    mHandler.sendEmptyMessageDelayed(MSG_DIALOG_DIMISS, 1000);
                    mRecorderManager.cancel();
                    setSelected(false);
                    return super.onTouchEvent(event);
                }

                // Only a release in the pressing state delivers the file; a release in cancel mode
                // discards it.
                if (mCurState == STATE_PRESSING) {
                    if(isOverTime) {
                        return super.onTouchEvent(event);
                    } else {
                        mDialogManager.dimissDialog();
                    }
                    if(null != mListener) {
                        int roundTime = Math.round(mTime);
                        mListener.onFinish(roundTime, mRecorderManager.getCurrentFilePath());
                    }
                    mRecorderManager.release();
                    // Clears the recorder's prepared flag so the next press goes through
                    // preparation again.
                    mRecorderManager.setPrepared(false);
                } else if(mCurState == STATE_WANT_TO_CANCEL) {
                    mDialogManager.dimissDialog();
                    mRecorderManager.cancel();
                }
                reset();
                break;
        }
        return super.onTouchEvent(event);
    }

    private void resetValues() {
        isRecording = false;
        mReady = false;
        mTime = 0;
        isOverTime = false;
    }

    /**
     * Unlike resetValues, this also returns to normal, which deselects the button and closes the
     * dialog.
     */
    private void reset() {
        isRecording = false;
        mReady = false;
        mTime = 0;
        isOverTime = false;
        changeState(STATE_NORMAL);
    }

    private boolean wantToCancel(int x, int y) {

        // Coordinates are relative to the view, so y = -5 (above the top edge) means cancel.
        return !(x >= 0 && x <= getWidth() && y >= 0 && y <= getHeight());
    }

    private void changeState(int state) {
        if(mCurState != state) {
            mCurState = state;
            switch (mCurState) {
                case STATE_NORMAL:
                    setSelected(false);
                    mDialogManager.dimissDialog();
                    break;
                case STATE_PRESSING:
                    // A disabled button is not shown as selected.
                    if (this.isEnabled()) {
                        setSelected(true);
                    }
                    if(isRecording) {
                        mDialogManager.recording();
                    }
                    break;
                case STATE_WANT_TO_CANCEL:
                    mDialogManager.wantToCancel();
                    break;
            }
        }
    }

    /**
     * 显示剩余录音时间
     */
    private void showRemainedTime() {
        // For example, mTime 52.3 gives round(7.7) = 8, so a countdown of 8 appears, while mTime
        // 45 gives 15 and the volume level is shown instead.
        int remainTime = Math.round(MAX_RECORD_TIME - mTime);
        if(mCurState == STATE_PRESSING) {
            if(remainTime <= TEN_SECONDS) {
                mDialogManager.showCountDown(remainTime);
            } else if(!mIsTooShort) {
                mDialogManager.updateVoiceLevel(mRecorderManager.getVoiceLevel(MAX_VOLUME_LEVEL));
            }
        }
    }

    /**
     * Lets a caller mark the button ready without prepareRecorder's call to prepareAudio.
     */
    public void setReady(boolean ready) {
        mReady = ready;
    }
}
