/*
 * Plays audio files through MediaPlayer while running the left compound drawable of a TextView as
 * an AnimationDrawable. play remembers that view so stopOldPalyer can stop its animation, reset it
 * to frame 0 and release the player. Completion does the same for the animation that play started.
 * isPlaying becomes true after start, and false on completion, on error or on stop.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.widget.TextView;

public class VoicePlayer {
	private TextView oldVoice;
	private MediaPlayer mPlayer = new MediaPlayer();
	public boolean isPlaying;

	public void play(String playFile, TextView playbackCompo, TextView play) {
		oldVoice = playbackCompo;
		try {
			// prepare runs synchronously. Any failure from here down, including the cast below,
			// goes to the catch, which releases the player and leaves isPlaying unset.
			mPlayer = new MediaPlayer();
			mPlayer.setDataSource(playFile);
			mPlayer.prepare();
			// The view's left drawable (index 0) must be an AnimationDrawable for the cast to
			// succeed.
			final AnimationDrawable animationDrawable = (AnimationDrawable) playbackCompo.getCompoundDrawables()[0];
			animationDrawable.start();
			mPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer arg0) {
					playComplete(animationDrawable);
				}
			});
			mPlayer.setOnErrorListener(new OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					isPlaying = false;
					// Returning false makes MediaPlayer also call the completion listener, which
					// releases the player and resets the animation.
					return false;
				}
			});
			mPlayer.start();
			isPlaying = true;
		} catch (Exception e) {
			try {
				if (mPlayer != null) {
					mPlayer.release();
				}
			} catch (Exception err) {
				err.printStackTrace();
			}
			e.printStackTrace();
		}
	}

	public void stopOldPalyer() {
		isPlaying = false;
		if (oldVoice != null) {
			AnimationDrawable oldAnim = (AnimationDrawable) oldVoice.getCompoundDrawables()[0];
			oldAnim.stop();
			oldAnim.selectDrawable(0);
		}
		try {
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.release();
				mPlayer = null;
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	private void playComplete(AnimationDrawable anim) {
		try {
			isPlaying = false ;
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.release();
				mPlayer = null;
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
		if (anim != null) {
			// Frame 0 is shown so the icon rests in its idle state after playback.
			anim.selectDrawable(0);
			anim.stop();
		}
	}

	/**
	 * 释放资源
	 */
	public void clear() {
		// Releases only the player; any running animation is left as it is.
		if(mPlayer != null){
			mPlayer.release();
			mPlayer = null;
		}
	}
}
