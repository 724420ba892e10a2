/*
 * Plays a recorded voice file through one reused MediaPlayer on the ring stream with the
 * speakerphone on, and animates a speaker icon on a TextView while it plays. playVoice resets,
 * loads and prepares the player, then starts playback and the icon animation. Completion or an
 * explicit stopPlayVoice stops the player and puts the icon back on its first frame. destroy
 * releases the player, and the same player cannot be used after that.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;

import java.io.File;
import java.io.IOException;

public class MediaPlayerUtils {


    /**
     * Static, so every instance shares this one flag. It is set true just before start and false
     * in stopPlayVoice.
     */
    public static boolean isPlaying = false;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private AudioManager audioManager;


    public MediaPlayerUtils(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
    }


    /**
     * A missing file is ignored. An IOException from setDataSource or prepare is printed and
     * leaves isPlaying and the icon unchanged.
     */
    public void playVoice(String filePath,final TextView voiceIconView) {
        final File file = new File(filePath);
        if (file.exists()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            try {
                // reset puts the reused player back to idle, so a new data source can be set
                // whether the previous clip is playing or has finished.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopPlayVoice(voiceIconView);
                    }
                });
                isPlaying = true;
                // 开始播放
                mediaPlayer.start();
                showAnimation(voiceIconView);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopPlayVoice(TextView voiceIconView) {
        stopAnimation(voiceIconView);
        isPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    private void showAnimation(TextView voiceIconView) {
        // The drawable is set into the right-hand slot, which is index 2 of getCompoundDrawables,
        // before the cast. R.drawable.self must therefore be an AnimationDrawable, or the cast
        // throws.
        voiceIconView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.self, 0);
        AnimationDrawable voiceAnimation = (AnimationDrawable) voiceIconView.getCompoundDrawables()[2];
        voiceAnimation.selectDrawable(0);
        voiceAnimation.start();
    }

    private void stopAnimation(TextView voiceIconView) {
        voiceIconView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.self, 0);
        AnimationDrawable voiceAnimation = (AnimationDrawable) voiceIconView.getCompoundDrawables()[2];
        voiceAnimation.selectDrawable(0);
    }

    public void destroy(){
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
