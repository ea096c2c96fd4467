package com.norleren.musicbank.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.neliveplayer.NELivePlayer;

/**
 * 直播播放控件: plays a stream path through NELivePlayer and serves as the MediaPlayerControl of a
 * PlayerController. The buffer prompt shows from setVideoPath until playback starts; a tap shows
 * or hides the controller.
 */
public class LiveVideoView2 extends FrameLayout implements PlayerController.MediaPlayerControl {
    // 播放器状态
    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int STARTED = 2;
    private static final int PAUSED = 3;
    private static final int COMPLETED = 4;
    private static final int END = 5;
    private int mState = IDLE;

    private NELivePlayer mPlayer;
    private String mPath;
    private PlayerController mController;
    private View mBufferPrompt;
    private int mBufferStrategy = 0;             // 0 直播低延时, 1 点播
    private String mMediaType = "livestream";
    private boolean mHardwareDecoder = false;
    private boolean mPauseInBackground = false;
    private boolean mInBackground = false;
    private boolean mManualPause = false;
    private boolean mMute = false;
    private boolean mFirstStart = true;
    private int mVideoScalingMode = PlayerController.VIDEO_SCALING_MODE_NONE;
    private NELivePlayer.OnCompletionListener mOnCompletionListener;
    private OnVideoScaleModeChange mOnVideoScaleModeChange;

    // 播放结束: the controller is hidden before the listener runs
    private final NELivePlayer.OnCompletionListener mCompletionListener = player -> {
        mState = COMPLETED;
        if (mController != null && mController.isShowing()) {
            mController.hide();
        }
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(player);
        }
    };

    public LiveVideoView2(Context context) {
        super(context);
        init();
    }

    public LiveVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public interface OnVideoScaleModeChange {
        void changeScale(int scaleMode);
    }

    public void setBufferStrategy(int bufferStrategy) {
        mBufferStrategy = bufferStrategy;
    }

    public void setBufferPrompt(View bufferPrompt) {
        if (mBufferPrompt != null) {
            mBufferPrompt.setVisibility(View.GONE);
        }
        mBufferPrompt = bufferPrompt;
        showBufferPrompt(mState == PREPARING);
    }

    public void setMediaType(String mediaType) {
        mMediaType = mediaType;
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
        mHardwareDecoder = hardwareDecoder;
    }

    public void setPauseInBackground(boolean pauseInBackground) {
        mPauseInBackground = pauseInBackground;
    }

    /**
     * Opens a new player on the path, replacing any earlier one. An empty path is ignored.
     */
    public void setVideoPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mPath = path;
        mInBackground = false;
        openVideo();
    }

    private void openVideo() {
        releasePlayer();
        mPlayer = new NELivePlayer();
        mPlayer.setOnCompletionListener(mCompletionListener);
        mPlayer.setDataSource(mPath);
        mState = PREPARING;
        showBufferPrompt(true);
    }

    /**
     * The controller anchors on this view, so its popup overlaps the bottom of the video.
     */
    public void setPlayerController(PlayerController controller) {
        if (mController != null) {
            mController.hide();
        }
        mController = controller;
        mController.setMediaPlayerControl(this);
        mController.setAnchorView(this);
    }

    public void setOnCompletionListener(NELivePlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnVideoScaleModeChange(OnVideoScaleModeChange listener) {
        mOnVideoScaleModeChange = listener;
    }

    /**
     * Hides the buffer prompt once the player runs. The controller shows once, at the first start,
     * when this view is on screen.
     */
    @Override
    public void start() {
        if (mPlayer == null || mState == END) {
            return;
        }
        mPlayer.start();
        if (mPlayer.isPlaying()) {
            mState = STARTED;
            showBufferPrompt(false);
            if (mFirstStart) {
                mFirstStart = false;
                post(this::showControllerFirstTime);
            }
        }
    }

    private void showControllerFirstTime() {
        if (mController != null && getWindowToken() != null && mState == STARTED) {
            mController.show();
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mState = PAUSED;
        }
    }

    /**
     * True after the user paused in the controller, so a return to the screen does not resume.
     */
    @Override
    public boolean isPaused() {
        return mManualPause;
    }

    @Override
    public void manualPause(boolean isManual) {
        mManualPause = isManual;
    }

    public void releaseResource() {
        if (mController != null && mController.isShowing()) {
            mController.hide();
        }
        releasePlayer();
        mState = END;
        showBufferPrompt(false);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = IDLE;
    }

    private void showBufferPrompt(boolean show) {
        if (mBufferPrompt != null) {
            mBufferPrompt.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isInPlaybackState() {
        return mPlayer != null && (mState == STARTED || mState == PAUSED || mState == COMPLETED);
    }

    @Override
    public int getDuration() {
        return mPlayer == null ? 0 : (int) mPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return mPlayer == null ? 0 : (int) mPlayer.getCurrentPosition();
    }

    /**
     * The player has no seek; the controller never seeks a live stream anyway.
     */
    @Override
    public void seekTo(long position) {
    }

    @Override
    public void seekAndChangeUrl(long position, String path) {
        setVideoPath(path);
        start();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public boolean isHardware() {
        return mHardwareDecoder;
    }

    @Override
    public boolean isInBackground() {
        return mInBackground;
    }

    // 无缓冲进度
    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    /**
     * The view keeps its layout size; the listener decides what a mode means (the live screen
     * turns landscape for FILL and portrait for FIT).
     */
    @Override
    public void setVideoScalingMode(int mode) {
        mVideoScalingMode = mode;
        if (mOnVideoScaleModeChange != null) {
            mOnVideoScaleModeChange.changeScale(mVideoScalingMode);
        }
    }

    // The player offers no volume control, so only the state is kept.
    @Override
    public void setMute(boolean isMute) {
        mMute = isMute;
    }

    @Override
    public void getSnapshot() {
    }

    @Override
    public String getMediaType() {
        return mMediaType;
    }

    /**
     * Leaving the screen pauses the player when pauseInBackground is set; the screen resumes it.
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        mInBackground = visibility != View.VISIBLE;
        if (mInBackground && mPauseInBackground) {
            pause();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isInPlaybackState() && mController != null) {
            if (mController.isShowing()) {
                mController.hide();
            } else {
                mController.show();
            }
        }
        return true;
    }
}
