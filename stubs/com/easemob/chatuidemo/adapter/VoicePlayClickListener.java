// Stand-in for VoicePlayClickListener from the Easemob demo app (never published as a library): the
// process-wide state of chat voice playback (whether a voice is playing, and which player) so that
// recording can stop it first.
package com.easemob.chatuidemo.adapter;

import android.media.MediaPlayer;

/**
 * Unlike the demo class, this is no click listener and cannot start playback.
 */
public class VoicePlayClickListener {

    public static boolean isPlaying = false;
    public static VoicePlayClickListener currentPlayListener = null;

    private MediaPlayer mediaPlayer;

    /** Stops and releases this listener's player and clears the shared playing state. */
    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        if (currentPlayListener == this) {
            currentPlayListener = null;
        }
    }
}
