package com.elbevio.jazhanghui.teacher.yunxin.im.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * 语音播放控制：同一时间只播放一段语音，播放进度、开始和结束通过 AudioControlListener 告知当前
 * 显示该语音的界面。
 */
public abstract class BaseAudioControl {

    private static final String TAG = "BaseAudioControl";

    /**
     * How often the listener hears the playing position.
     */
    private static final long PROGRESS_INTERVAL = 500;

    public interface AudioControlListener {
        // 开始播放
        void onAudioControllerReady(Playable playable);

        // 播放结束（播完、被停止或出错）
        void onEndPlay(Playable playable);

        // 播放进度，curPosition 为毫秒
        void updatePlayingProgress(Playable playable, long curPosition);
    }

    protected final Context context;
    /**
     * The main looper, so the delayed start, the progress ticks and the listener calls run on the
     * UI thread whichever thread asked for playback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer player;
    private Runnable pendingPlay;

    /**
     * The clip playing, or about to play after its delay; null when nothing plays.
     */
    protected Playable currentPlayable;
    protected AudioControlListener audioControlListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The loop ends by itself once playback has ended, even if one tick was already
            // queued.
            if (player == null || currentPlayable == null) {
                return;
            }
            if (audioControlListener != null) {
                audioControlListener.updatePlayingProgress(currentPlayable, player.getCurrentPosition());
            }
            // Repeats every PROGRESS_INTERVAL (500 ms) until endPlay removes it.
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    protected BaseAudioControl(Context context) {
        // The application context is kept, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public AudioControlListener getAudioControlListener() {
        return audioControlListener;
    }

    /**
     * The view now showing the playing clip takes over the callbacks; null detaches the old one.
     */
    public void changeAudioControlListener(AudioControlListener listener) {
        this.audioControlListener = listener;
    }

    /**
     * Stops whatever plays and plays the clip after delayMillis. Asking again for the clip that is
     * playing only stops it.
     */
    protected void startPlayAudioDelay(long delayMillis, final Playable playable, AudioControlListener listener) {
        // Checked before stopAudio, which clears currentPlayable; a tap on the playing clip
        // therefore only stops it.
        boolean same = currentPlayable != null && currentPlayable.isAudioEqual(playable);
        stopAudio();
        if (same) {
            return;
        }
        // Set at once, not when the delay ends, so stopAudio during the delay still ends this clip
        // and tells its listener.
        currentPlayable = playable;
        audioControlListener = listener;
        pendingPlay = new Runnable() {
            @Override
            public void run() {
                // Cleared first: once the start has run, stopAudio has no callback left to remove.
                pendingPlay = null;
                play(playable);
            }
        };
        handler.postDelayed(pendingPlay, delayMillis);
    }

    private void play(final Playable playable) {
        player = new MediaPlayer();
        // The stream type must be set before prepare() to take effect.
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                endPlay(playable, true);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "play error " + what + "/" + extra + ": " + playable.getPath());
                endPlay(playable, false);
                // Returning true marks the error as handled, so MediaPlayer does not also call
                // onCompletion and end the clip twice.
                return true;
            }
        });
        try {
            player.setDataSource(playable.getPath());
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + playable.getPath(), e);
            // A clip that cannot be opened ends as not completed, and its listener never gets
            // onAudioControllerReady.
            endPlay(playable, false);
            return;
        }
        if (audioControlListener != null) {
            audioControlListener.onAudioControllerReady(playable);
        }
        handler.post(progressTask);
    }

    /**
     * Stops the clip playing (or waiting for its delay), if any.
     */
    public void stopAudio() {
        if (pendingPlay != null) {
            handler.removeCallbacks(pendingPlay);
            pendingPlay = null;
        }
        if (currentPlayable != null) {
            endPlay(currentPlayable, false);
        }
    }

    private void endPlay(Playable playable, boolean completed) {
        // No tick may run on the player after release().
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        // Cleared before the callbacks, so a listener or onPlayEnd that starts another clip does
        // not find this one still playing.
        currentPlayable = null;
        AudioControlListener listener = audioControlListener;
        if (listener != null) {
            listener.onEndPlay(playable);
        }
        // Runs last, after all state is reset, so a subclass may start the next clip from here.
        onPlayEnd(playable, completed);
    }

    /**
     * After a clip ended; completed is false when it was stopped or could not be played.
     */
    protected void onPlayEnd(Playable playable, boolean completed) {
    }
}
