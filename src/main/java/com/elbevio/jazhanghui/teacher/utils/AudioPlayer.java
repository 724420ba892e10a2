/*
 * Plays an audio clip with MediaPlayer and switches a given ImageView between its pause and play
 * images to match. play() builds a new player and prepares it synchronously. It uses a local path
 * directly, or, for an address starting with http, a cached copy when one exists. Otherwise it
 * streams from the address while a background download fills the cache for later plays. The
 * current player and icon live in fields, so stopOldPalyer(), clear() and the completion callback
 * can stop and release it. isPlaying tracks the state for callers.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.loopj.android.http.afinal.AjaxCallBack;
import com.loopj.android.http.afinal.FinalHttp;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.FileManager;

import java.io.File;

public class AudioPlayer {

    /**
     * Replaced on every play() and set to null after release, so the methods that release it check
     * for null first.
     */
    private MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Set true after start() returns; set false by stopOldPalyer(), by completion, and by the
     * error listener.
     */
    public boolean isPlaying;

    /**
     * The icon from the latest play() call, which stopOldPalyer() resets.
     */
    private ImageView audioIcon;

    public void play(String file, ImageView icon) {
        audioIcon = icon;
        try {
            mPlayer = new MediaPlayer();
            // Any source starting with "http" goes through the cache lookup; every other string is
            // treated as a local path.
            if (file.startsWith("http")) {
                String url = getUrl(file);
                mPlayer.setDataSource(url);
            } else {
                mPlayer.setDataSource(file);
            }
            // prepare() is synchronous, so for a remote source the calling thread waits until the
            // player is ready.
            mPlayer.prepare();
            icon.setImageResource(R.drawable.audio_pause);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On natural end the icon goes back to play, and playComplete() releases the
                    // player.
                    icon.setImageResource(R.drawable.audio_play);
                    playComplete();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPlaying = false;
                    icon.setImageResource(R.drawable.audio_play);
                    // Returning false lets MediaPlayer also call the completion listener, which
                    // then releases the player.
                    return false;
                }
            });
            mPlayer.start();
            isPlaying = true;
        } catch (Exception e) {
            // If any setup step fails, the partly built player is released and the icon restored
            // to play.
            try {
                if (mPlayer != null) {
                    mPlayer.release();
                    icon.setImageResource(R.drawable.audio_play);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the current player and resets the latest icon; audioIcon must already
     * have been set by a call to play().
     */
    public void stopOldPalyer() {
        isPlaying = false;
        audioIcon.setImageResource(R.drawable.audio_play);
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the completion listener; it releases the player without touching the icon, which
     * the listener has already reset.
     */
    private void playComplete() {
        try {
            isPlaying = false;
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases without calling stop() and without changing isPlaying or the icon.
     */
    public void clear() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Maps a remote address to a cache file in the Audio directory, named by the MD5 of the
     * address. If that file exists, its absolute path is returned and played from disk. If not, a
     * download starts and the address itself is returned, so this play streams while later plays
     * can use the cache.
     */
    private String getUrl(String url) {
        String fileName = "";
        if (!StringUtil.isNullOrEmpty(url)) {
            fileName = MD5.getMD5Str(url);
        }

        File dir = FileManager.getDir("Audio");
        File file = new File(dir, fileName);
        if (file.exists()) {
            url = file.getAbsolutePath();
        } else {
            downloadAudio(url, file);
        }
        return url;
    }

    private void downloadAudio(String downloadUrl, File file) {
        // With no network the download is skipped, and the cache stays empty for this address.
        if (CommonUtils.isNetWorkAvaiable(JzhApplication.context)) {
            FinalHttp fh = new FinalHttp();
            // Up to 2 retries; the clip is written to a temporary file and moved into the cache only
            // when complete, so a failed download is simply retried on a later play.
            fh.configRequestExecutionRetryCount(2);
            // The nanoTime suffix keeps two downloads of the same clip from writing to the same
            // temporary file.
            final File tmp = new File(file.getAbsolutePath() + "." + System.nanoTime() + ".tmp");
            fh.download(downloadUrl, tmp.getAbsolutePath(),
                    new AjaxCallBack<File>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onLoading(long count, long current) {
                        }

                        @Override
                        public void onSuccess(File t) {
                            // If the move into the cache fails, the temporary file is removed and
                            // the clip is fetched again on a later play.
                            if (!tmp.renameTo(file)) {
                                tmp.delete();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, int errorNo, String strMsg) {
                            tmp.delete();
                        }
                    });
        }
    }
}
