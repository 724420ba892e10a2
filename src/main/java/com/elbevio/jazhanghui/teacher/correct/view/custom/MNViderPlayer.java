/*
 * Builds a video player view entirely in code: a black FrameLayout holding a SurfaceView for the
 * picture, a title bar, a centre play button, a loading spinner, a hint panel and a bottom bar
 * with a play button, seek bar and time text. A tap on either play button goes through onClick to
 * start(). On first use, start() creates a MediaPlayer, sets its listeners and prepares it
 * asynchronously; onPrepared then seeks to the saved mPosition and starts playback. The flags
 * isPreparing and isPrepared, the resume point mPosition and mDuration are shared by the tap,
 * seek, pause, surface and teardown paths. destroySurface resets the player but keeps the resume
 * point, while destroyMedia releases the player and unregisters both receivers.
 */
package com.elbevio.jazhanghui.teacher.correct.view.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

import java.util.Locale;

/**
 * Video player of a video task (CorrectVideoFragment): a MediaPlayer drawing on a SurfaceView,
 * with a title line, a play button, a seek bar with times, a loading indicator and a "no network"
 * hint. The video is loaded when play is pressed and continues from where it was paused, also
 * after the page was left (pauseVideo / destroySurface) and shown again (playVideo).
 */
public class MNViderPlayer extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback {

    private static final String TAG = MNViderPlayer.class.getSimpleName();
    /**
     * Milliseconds between runs of mProgressTask, so the seek bar and time text can lag playback
     * by up to half a second.
     */
    private static final int PROGRESS_INTERVAL = 500;

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    public interface OnPauseListener {
        void onPause();
    }

    /**
     * Each callback receives the current MediaPlayer, which is null before the first play and
     * after destroyMedia.
     */
    public interface OnNetChangeListener {
        void onWifi(MediaPlayer mediaPlayer);

        void onMobile(MediaPlayer mediaPlayer);

        void onNoAvailable(MediaPlayer mediaPlayer);
    }

    /**
     * Called on a play tap before start() runs, even when start() then finds no URL or a load
     * already under way.
     */
    public interface OnPlayPressListener {
        void onPlay();
    }

    private final Handler mHandler = new Handler();

    private FrameLayout mVideoLayout;
    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private TextView mTitleTv;
    private TextView mBatteryTv;
    private ImageView mCenterPlayIv;
    private ImageView mPlayIv;
    private SeekBar mSeekBar;
    private TextView mTimeTv;
    private ProgressBar mLoadingPb;
    private TextView mHintTv;

    private MediaPlayer mMediaPlayer;
    private String mUrl;
    /**
     * True from onPrepared until an error, destroySurface or destroyMedia; only while it is true
     * does start() resume directly and pauseVideo or isPlaying touch the player.
     */
    private boolean isPrepared;
    /**
     * True between prepareAsync and onPrepared or onError; while true, further play taps are
     * ignored, so a double tap cannot prepare twice.
     */
    private boolean isPreparing;
    /**
     * Resume point in milliseconds, saved on pause, seek-bar release and destroySurface, and set
     * back to 0 on completion or a URL change; onPrepared seeks there only when 0 < mPosition <
     * mDuration.
     */
    private int mPosition;
    /**
     * Stays 0 until onPrepared, so the time text reads 00:00/00:00 before the first load.
     */
    private int mDuration;

    /**
     * Aspect ratio applied in onMeasure; a value of 0 or below on either side turns it off.
     */
    private int mProportionWidth;
    private int mProportionHeight;

    private BroadcastReceiver mBatteryReceiver;
    private BroadcastReceiver mNetReceiver;
    /**
     * Last network type seen by the receiver: -1 when nothing is connected, otherwise a
     * ConnectivityManager type; it is overwritten from currentNetType when listening starts.
     */
    private int mNetType = -2;

    private OnCompletionListener mOnCompletionListener;
    private OnPauseListener mOnPauseListener;
    private OnNetChangeListener mOnNetChangeListener;
    private OnPlayPressListener mOnPlayPressListener;

    /**
     * Runs on the main-thread handler and reposts itself every time, even when nothing is playing,
     * so only removeTask ends the chain; progress is in milliseconds because the seek bar's max is
     * set to mDuration.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                int position = mMediaPlayer.getCurrentPosition();
                mSeekBar.setProgress(position);
                mTimeTv.setText(formatTime(position) + "/" + formatTime(mDuration));
            }
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public MNViderPlayer(Context context) {
        this(context, null);
    }

    public MNViderPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Children are added in z order, later ones drawn on top: the full-size hint panel covers the
     * video, the title bar, the centre button and the spinner, but the bottom bar added last stays
     * above it.
     */
    private void initViews(Context context) {
        setBackgroundColor(Color.BLACK);

        mVideoLayout = new FrameLayout(context);
        addView(mVideoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView = new SurfaceView(context);
        mVideoLayout.addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mSurfaceHolder = mSurfaceView.getHolder();
        // With this callback registered, surfaceCreated and surfaceDestroyed attach and detach the
        // player's display as the surface comes and goes.
        mSurfaceHolder.addCallback(this);

        int pad = DensityUtil.dip2px(context, 8);
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setPadding(pad, pad, pad, pad);
        // ARGB colour: black at about half opacity, so the video shows through the bar.
        top.setBackgroundColor(0x80000000);
        mTitleTv = newText(context);
        top.addView(mTitleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBatteryTv = newText(context);
        mBatteryTv.setVisibility(GONE);
        top.addView(mBatteryTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCenterPlayIv = new ImageView(context);
        mCenterPlayIv.setImageResource(android.R.drawable.ic_media_play);
        mCenterPlayIv.setOnClickListener(this);
        int size = DensityUtil.dip2px(context, 56);
        addView(mCenterPlayIv, new LayoutParams(size, size, Gravity.CENTER));

        mLoadingPb = new ProgressBar(context);
        mLoadingPb.setVisibility(GONE);
        addView(mLoadingPb, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mHintTv = newText(context);
        mHintTv.setGravity(Gravity.CENTER);
        mHintTv.setBackgroundColor(0xCC000000);
        mHintTv.setVisibility(GONE);
        addView(mHintTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, 0, pad, 0);
        bottom.setBackgroundColor(0x80000000);
        mPlayIv = new ImageView(context);
        mPlayIv.setImageResource(android.R.drawable.ic_media_play);
        mPlayIv.setOnClickListener(this);
        bottom.addView(mPlayIv, new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 36), DensityUtil.dip2px(context, 36)));
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time text here; during playback, mProgressTask writes
                // it.
                if (fromUser) {
                    mTimeTv.setText(formatTime(progress) + "/" + formatTime(mDuration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The drop point becomes the resume point even before loading, for onPrepared to
                // seek to; once prepared, the player seeks at once.
                mPosition = seekBar.getProgress();
                if (isPrepared) {
                    mMediaPlayer.seekTo(mPosition);
                }
            }
        });
        bottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTimeTv = newText(context);
        mTimeTv.setText(formatTime(0) + "/" + formatTime(0));
        bottom.addView(mTimeTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Shared style for the title, battery, hint and time texts: white, size 13 (sp by default),
     * single line.
     */
    private static TextView newText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(13);
        tv.setSingleLine(true);
        return tv;
    }

    /**
     * Keeps the view at width:height, e.g. 16:9, whatever height the layout gives it.
     */
    public void setWidthAndHeightProportion(int width, int height) {
        mProportionWidth = width;
        mProportionHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a 16:9 proportion with a 720 px width gives a height of 720*9/16 = 405, passed
        // as EXACTLY, so the parent's height spec is ignored; integer division rounds down.
        if (mProportionWidth > 0 && mProportionHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * mProportionHeight / mProportionWidth;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Shows the battery level in the title line while on.
     */
    public void setIsNeedBatteryListen(boolean need) {
        // A second call with true while a receiver is registered does nothing, so at most one
        // battery receiver exists at a time.
        if (need && mBatteryReceiver == null) {
            mBatteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    // Example: level 45 of scale 50 shows 90%; a missing level (-1) or a zero
                    // scale leaves the previous text.
                    if (level >= 0 && scale > 0) {
                        mBatteryTv.setText(level * 100 / scale + "%");
                    }
                }
            };
            getContext().registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            mBatteryTv.setVisibility(VISIBLE);
        } else if (!need) {
            unregisterBattery();
        }
    }

    /**
     * While on, a change of network (wifi, mobile, none) is reported to the OnNetChangeListener.
     */
    public void setIsNeedNetChangeListen(boolean need) {
        if (need && mNetReceiver == null) {
            // Seeding with the current type means only a real change of type reaches the listener,
            // not a broadcast that repeats the same network.
            mNetType = currentNetType();
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int type = currentNetType();
                    if (type == mNetType) {
                        return;
                    }
                    // The type is recorded even without a listener, so a listener set later hears
                    // only changes made after that.
                    mNetType = type;
                    if (mOnNetChangeListener == null) {
                        return;
                    }
                    if (type == -1) {
                        mOnNetChangeListener.onNoAvailable(mMediaPlayer);
                    } else if (type == ConnectivityManager.TYPE_WIFI) {
                        mOnNetChangeListener.onWifi(mMediaPlayer);
                    } else {
                        mOnNetChangeListener.onMobile(mMediaPlayer);
                    }
                }
            };
            getContext().registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (!need) {
            unregisterNet();
        }
    }

    /** -1 without a connected network, otherwise the ConnectivityManager type. */
    private int currentNetType() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected counts as none (-1).
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    /**
     * Sets the video and its title without loading it.
     */
    public void setDataSource(String url, String title) {
        // A different URL drops the loaded video and its resume point. The first URL, or the same
        // one again, keeps both, which is how a repeated playVideo resumes.
        if (mUrl != null && !mUrl.equals(url)) {
            destroySurface();
            mPosition = 0;
        }
        mUrl = url;
        mTitleTv.setText(title);
    }

    /**
     * Shows the video ready to play at the position it was left at; it loads and starts when play
     * is pressed.
     */
    public void playVideo(String url, String title) {
        setDataSource(url, title);
        // A running video is left alone; otherwise the play buttons are shown, because loading
        // waits for a tap.
        if (!isPlaying()) {
            showPlayButton(true);
        }
        // A load still under way keeps its spinner visible.
        mLoadingPb.setVisibility(isPreparing ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Both buttons toggle: a playing video pauses; otherwise the press listener is told and
        // start() runs.
        if (v == mCenterPlayIv || v == mPlayIv) {
            if (isPlaying()) {
                pauseVideo();
            } else {
                if (mOnPlayPressListener != null) {
                    mOnPlayPressListener.onPlay();
                }
                start();
            }
        }
    }

    /**
     * Handles four cases in order: no URL shows a hint; a prepared player resumes at once; a load
     * under way ignores the tap; otherwise a new or reset player is configured and prepared
     * asynchronously, and onPrepared finishes the start.
     */
    private void start() {
        if (TextUtils.isEmpty(mUrl)) {
            showHint("视频地址不存在");
            return;
        }
        if (isPrepared) {
            mMediaPlayer.start();
            onStarted();
            return;
        }
        if (isPreparing) {
            return;
        }
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            } else {
                // reset() returns a used player, for example after an error or destroySurface, to
                // the idle state, so setDataSource may be called on it again.
                mMediaPlayer.reset();
            }
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPreparing = false;
                    isPrepared = true;
                    mLoadingPb.setVisibility(GONE);
                    mDuration = mp.getDuration();
                    mSeekBar.setMax(mDuration);
                    // Example: paused at 30000 ms of 120000 seeks to 30000; a position of 0, or
                    // one at or past the end, plays from the start.
                    if (mPosition > 0 && mPosition < mDuration) {
                        mp.seekTo(mPosition);
                    }
                    // Uses the view's current size; if the layout has not been measured yet,
                    // fitVideo returns and the surface keeps filling the view.
                    fitVideo(mp.getVideoWidth(), mp.getVideoHeight());
                    mp.start();
                    onStarted();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resets the resume point, shows the bar at its end and stops the progress
                    // chain before the completion listener is told.
                    mPosition = 0;
                    mSeekBar.setProgress(mDuration);
                    showPlayButton(true);
                    removeTask();
                    if (mOnCompletionListener != null) {
                        mOnCompletionListener.onCompletion(mp);
                    }
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPreparing = false;
                    isPrepared = false;
                    mLoadingPb.setVisibility(GONE);
                    showPlayButton(true);
                    showHint("视频播放失败");
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    fitVideo(width, height);
                }
            });
            mMediaPlayer.setDataSource(mUrl);
            // Attaches the display only if the surface already exists; otherwise surfaceCreated
            // attaches it later, because isPreparing is true by then.
            if (mSurfaceHolder.getSurface() != null && mSurfaceHolder.getSurface().isValid()) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            // Set before prepareAsync so a tap during loading is ignored and the surface callbacks
            // treat the player as active.
            isPreparing = true;
            mHintTv.setVisibility(GONE);
            showPlayButton(false);
            mLoadingPb.setVisibility(VISIBLE);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "start " + mUrl, e);
            isPreparing = false;
            mLoadingPb.setVisibility(GONE);
            showPlayButton(true);
            showHint("视频播放失败");
        }
    }

    /**
     * Shared end of both start paths; removing the task before posting it keeps a single progress
     * chain even when playback is started again.
     */
    private void onStarted() {
        showPlayButton(false);
        mHintTv.setVisibility(GONE);
        removeTask();
        mHandler.post(mProgressTask);
    }

    /** Fits the surface into the view keeping the video's aspect. */
    private void fitVideo(int videoWidth, int videoHeight) {
        int w = mVideoLayout.getWidth();
        int h = mVideoLayout.getHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) mSurfaceView.getLayoutParams();
        if (videoWidth * h > w * videoHeight) {
            lp.width = w;
            lp.height = w * videoHeight / videoWidth;
        } else {
            lp.height = h;
            lp.width = h * videoWidth / videoHeight;
        }
        mSurfaceView.setLayoutParams(lp);
    }

    /**
     * The centre button shows only while stopped; the bar button switches between the play and
     * pause icons.
     */
    private void showPlayButton(boolean show) {
        mCenterPlayIv.setVisibility(show ? VISIBLE : GONE);
        mPlayIv.setImageResource(show ? android.R.drawable.ic_media_play : android.R.drawable.ic_media_pause);
    }

    private void showHint(String text) {
        mHintTv.setText(text);
        mHintTv.setVisibility(VISIBLE);
    }

    /**
     * Pauses a playing video and remembers where; the OnPauseListener is told.
     */
    public void pauseVideo() {
        if (isPlaying()) {
            mMediaPlayer.pause();
            // The position is read after pausing, so the saved resume point matches where the
            // picture stopped.
            mPosition = mMediaPlayer.getCurrentPosition();
            showPlayButton(true);
            removeTask();
            if (mOnPauseListener != null) {
                mOnPauseListener.onPause();
            }
        }
    }

    public boolean isPlaying() {
        try {
            // The isPrepared check keeps isPlaying from being asked of an idle or preparing
            // player; an IllegalStateException, as in an error state, counts as not playing.
            return mMediaPlayer != null && isPrepared && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Lets go of the loaded video when the page is hidden (its surface goes away); the position is
     * kept for the next play.
     */
    public void destroySurface() {
        // Unlike destroyMedia, this keeps the MediaPlayer object: the next start() resets and
        // prepares it again, and onPrepared seeks to the saved position.
        removeTask();
        if (mMediaPlayer != null) {
            if (isPrepared) {
                try {
                    mPosition = mMediaPlayer.getCurrentPosition();
                } catch (IllegalStateException e) {
                    // keep the last known position
                }
            }
            mMediaPlayer.reset();
        }
        // After reset the player holds no data, so both flags must drop; otherwise start() would
        // call start on an idle player or ignore taps as if still loading.
        isPrepared = false;
        isPreparing = false;
        mLoadingPb.setVisibility(GONE);
        showPlayButton(true);
    }

    /**
     * Stops the progress updates.
     */
    public void removeTask() {
        mHandler.removeCallbacks(mProgressTask);
    }

    /**
     * Releases the player and the listeners; the view is not used afterwards.
     */
    public void destroyMedia() {
        // After release the field is null, so a later start() would build a new player; both
        // receivers are unregistered, each only if registered.
        removeTask();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPrepared = false;
        isPreparing = false;
        unregisterBattery();
        unregisterNet();
    }

    /**
     * Uses the same panel as the failure hints, which covers the video but not the bottom bar.
     */
    public void showNoNetView() {
        showHint("网络不可用，请检查网络设置");
    }

    /**
     * Hides whatever hint is shown, including a failure hint.
     */
    public void hideNoNetView() {
        mHintTv.setVisibility(GONE);
    }

    private void unregisterBattery() {
        if (mBatteryReceiver != null) {
            getContext().unregisterReceiver(mBatteryReceiver);
            // Clearing the field lets setIsNeedBatteryListen register again later and makes a
            // second unregister do nothing.
            mBatteryReceiver = null;
        }
        mBatteryTv.setVisibility(GONE);
    }

    private void unregisterNet() {
        if (mNetReceiver != null) {
            getContext().unregisterReceiver(mNetReceiver);
            // Clearing the field lets setIsNeedNetChangeListen register again later and makes a
            // second unregister do nothing.
            mNetReceiver = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only a loading or loaded player gets the new surface; an idle one is given it in
        // start().
        if (mMediaPlayer != null && (isPrepared || isPreparing)) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the display while the surface goes away; playback itself is not paused here.
        if (mMediaPlayer != null && (isPrepared || isPreparing)) {
            mMediaPlayer.setDisplay(null);
        }
    }

    /**
     * Minutes are not wrapped into hours: 3725000 ms gives 3725 s, shown as 62:05; negative input
     * shows 00:00, and Locale.US keeps the digits ASCII.
     */
    private static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnPauseListener(OnPauseListener listener) {
        mOnPauseListener = listener;
    }

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        mOnNetChangeListener = listener;
    }

    public void setOnPlayPressListener(OnPlayPressListener listener) {
        mOnPlayPressListener = listener;
    }
}
