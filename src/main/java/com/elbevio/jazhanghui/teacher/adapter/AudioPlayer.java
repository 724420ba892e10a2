/*
 * Plays one audio clip through a MediaPlayer and switches a caller-supplied ImageView between
 * pause and play icons to show its state. For http sources, a cache file named by the MD5 of the
 * url is checked first. On a miss, a background download starts and playback uses the remote url,
 * so a later play of the same url can read the local file. All methods share isPlaying, the
 * current player and the icon. stopOldPalyer uses the icon that play stores, so play must run
 * first.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.loopj.android.http.afinal.AjaxCallBack;
import com.loopj.android.http.afinal.FinalHttp;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.FileManager;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.io.File;

public class AudioPlayer {
    public boolean isPlaying;
    private MediaPlayer mPlayer = new MediaPlayer();
    private ImageView audioIcon;

    public void play(String audioUrl, final ImageView audioIcon) {
        this.audioIcon = audioIcon;
        try {
            // A new player is needed each time because playComplete and stopOldPalyer release the
            // old one and set it to null.
            mPlayer = new MediaPlayer();
            if (audioUrl.startsWith("http")) {
                mPlayer.setDataSource(getUrl(audioUrl));
            } else {
                mPlayer.setDataSource(audioUrl);
            }
            // prepare is synchronous, so for a remote url this call blocks until enough data has
            // been buffered.
            mPlayer.prepare();
            audioIcon.setImageResource(R.drawable.audio_pause);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audioIcon.setImageResource(R.drawable.audio_play);
                    // When playback ends, the player is released and isPlaying is cleared, which
                    // leaves the object ready for the next play call.
                    playComplete();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPlaying = false;
                    audioIcon.setImageResource(R.drawable.audio_play);
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // releases the player.
                    return false;
                }
            });
            mPlayer.start();
            isPlaying = true;
        } catch (Exception e) {
            // If setup or start fails, the player is released and the play icon is restored;
            // isPlaying keeps its old value because it is only set after start succeeds.
            try {
                if (mPlayer != null) {
                    mPlayer.release();
                    audioIcon.setImageResource(R.drawable.audio_play);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    public void stopOldPalyer() {
        isPlaying = false;
        audioIcon.setImageResource(R.drawable.audio_play);
        try {
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void playComplete() {
        try {
            isPlaying = false;
            if (mPlayer != null) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Releases the player without changing isPlaying or the icon.
     */
    public void clear() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    // Returns the cached local file if present; otherwise starts caching it and returns the remote url.
    private String getUrl(String url) {
        String filename = "";
        if (!StringUtil.isNullOrEmpty(url)) {
            // Hashing the url gives a stable name that is safe for the file system, so the same
            // url always maps to the same cache file.
            filename = CommonUtils.getMD5Str(url);
        }
        File dirFile = FileManager.getDir("Audio");
        File audioFile = new File(dirFile, filename);
        if (!audioFile.exists()) {
            downloadAudio(url, audioFile);
        } else {
            url = audioFile.getAbsolutePath();
        }
        return url;
    }

    private void downloadAudio(String downloadUrl, final File audioFile) {
        // With no network nothing is cached, and the caller still returns the remote url for
        // playback.
        if (CommonUtils.isNetWorkAvaiable(JzhApplication.context)) {
            FinalHttp fh = new FinalHttp();
            fh.configRequestExecutionRetryCount(2);
            // The download runs asynchronously, so this playback still uses the remote url; a
            // failed download deletes the partial file.
            fh.download(downloadUrl, audioFile.getAbsolutePath(), new AjaxCallBack<File>() {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLoading(long count, long current) {

                }

                @Override
                public void onSuccess(File t) {

                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // Deleting the file on failure stops an incomplete file from passing the
                    // exists check in getUrl later.
                    audioFile.delete();
                }
            });
        }
    }
}
