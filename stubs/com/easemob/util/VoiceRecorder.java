// Stand-in for the Easemob 2.x chat SDK's VoiceRecorder: records an AMR voice file with the platform
// MediaRecorder, reports the microphone level (0-13) as Message.what to the given Handler about every
// 100 ms while recording, and on stop returns the length in whole seconds (0 = too short,
// -1011 = the recorder could not be started, typically no microphone permission).
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

public class VoiceRecorder {

    /** Returned by stopRecoding when recording could not be started. */
    public static final int RECORD_FAILED = -1011;

    private static final int LEVEL_POLL_MS = 100;

    private final Handler handler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private boolean failed;
    private Runnable levelPoll;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts recording into basePath (or PathUtil's voice directory when null) as fileName.amr and
     * returns the file path. A recorder that fails to start is remembered and reported by
     * stopRecoding as {@link #RECORD_FAILED}.
     */
    public String startRecording(String basePath, String fileName, Context context) {
        discardRecording();
        PathUtil.getInstance().initDirs(context);
        File dir = basePath != null ? new File(basePath) : PathUtil.getInstance().getVoicePath();
        dir.mkdirs();
        file = new File(dir, fileName + ".amr");
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            pollLevel();
        } catch (Exception e) {
            releaseRecorder();
            failed = true;
        }
        return file.getAbsolutePath();
    }

    /** Stops and keeps the file; returns its length in seconds (see the class comment). */
    public int stopRecoding() {
        if (failed) {
            failed = false;
            deleteFile();
            return RECORD_FAILED;
        }
        if (recorder == null) {
            return 0;
        }
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        boolean stopped = stopRecorder();
        if (!stopped || seconds < 1) {
            deleteFile();
            return 0;
        }
        return seconds;
    }

    /**
     * Stops a recording in progress and deletes its file. A file already finished by stopRecoding
     * belongs to the caller and is kept.
     */
    public void discardRecording() {
        if (recorder != null) {
            stopRecorder();
            deleteFile();
        }
        if (failed) {
            failed = false;
            deleteFile();
        }
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }

    private boolean stopRecorder() {
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when no audio data was captured
            stopped = false;
        }
        releaseRecorder();
        return stopped;
    }

    private void releaseRecorder() {
        if (levelPoll != null) {
            handler.removeCallbacks(levelPoll);
            levelPoll = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void deleteFile() {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private void pollLevel() {
        if (handler == null) {
            return;
        }
        levelPoll = new Runnable() {
            @Override
            public void run() {
                MediaRecorder current = recorder;
                if (current == null) {
                    return;
                }
                int level;
                try {
                    level = Math.min(13, current.getMaxAmplitude() * 13 / 32767);
                } catch (RuntimeException e) {
                    level = 0;
                }
                handler.sendEmptyMessage(level);
                handler.postDelayed(this, LEVEL_POLL_MS);
            }
        };
        handler.postDelayed(levelPoll, LEVEL_POLL_MS);
    }
}
