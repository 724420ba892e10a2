package com.elbevio.jazhanghui.teacher.correct.presenter.manager;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/**
 * Records the voice comment of a correction into one .amr file (AMR narrow band from the
 * microphone). The file path is set by the page before recording; AudioRecorderButton drives
 * prepare, release and cancel.
 */
public class RecorderManager {

    private static final String TAG = RecorderManager.class.getSimpleName();

    private static RecorderManager instance;

    private MediaRecorder mMediaRecorder;
    private String mAddress;
    private String mCurrentFilePath;
    private boolean isPrepared;
    private AudioStateListener mListener;

    /**
     * Told once the recorder has started.
     */
    public interface AudioStateListener {
        void wellPrepared();
    }

    private RecorderManager() {
    }

    public static synchronized RecorderManager getInstance() {
        if (instance == null) {
            instance = new RecorderManager();
        }
        return instance;
    }

    /**
     * The full path of the file to record into.
     */
    public void setAddress(String file) {
        mAddress = file;
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    /**
     * Starts recording into the set address. A failure leaves nothing prepared and the listener
     * is not told.
     */
    public void prepareAudio() {
        if (mAddress == null) {
            return;
        }
        // Any previous recorder is stopped and freed first, so only one recorder holds the
        // microphone.
        release();
        try {
            isPrepared = false;
            File file = new File(mAddress);
            File dir = file.getParentFile();
            // MediaRecorder does not create directories. If mkdirs fails, prepare throws and the
            // catch below handles it.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            mCurrentFilePath = file.getAbsolutePath();
            mMediaRecorder = new MediaRecorder();
            // MediaRecorder requires this order: source, then format, encoder and output file,
            // then prepare and start. Any other order throws IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(mCurrentFilePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isPrepared = true;
            if (mListener != null) {
                mListener.wellPrepared();
            }
        } catch (Exception e) {
            Log.e(TAG, "prepareAudio", e);
            // The failed recorder is freed; isPrepared stays false, but mCurrentFilePath keeps the
            // attempted path.
            release();
        }
    }

    /**
     * Volume level from 1 to max, read from the loudest sample since the last call; 1 while not
     * recording.
     */
    public int getVoiceLevel(int max) {
        if (isPrepared && mMediaRecorder != null) {
            try {
                // getMaxAmplitude returns 0 to 32767. Example with max 7: 0 gives 1 and 32767
                // gives 7 * 32767 / 32768 + 1 = 7.
                return max * mMediaRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                // the recorder is not in a state to measure
            }
        }
        return 1;
    }

    /**
     * Stops recording and keeps the file.
     */
    public void release() {
        if (mMediaRecorder != null) {
            try {
                // stop throws when too little was recorded; release must still run.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop right after start has no data to write
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Stops recording and deletes the file.
     */
    public void cancel() {
        release();
        if (mCurrentFilePath != null) {
            // The file is deleted only after release, once the recorder no longer writes to it.
            new File(mCurrentFilePath).delete();
            mCurrentFilePath = null;
        }
        isPrepared = false;
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }

    public void setPrepared(boolean prepared) {
        isPrepared = prepared;
    }
}
