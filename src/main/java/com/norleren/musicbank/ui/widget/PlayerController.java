/*
 * A media control bar that drives a MediaPlayerControl through a pause/play button, a seek bar
 * with current and total time labels, a mute button and a scale button. Inflated from XML it stays
 * inline and only changes visibility; built in code, it inflates its layout into itself and shows
 * that inside a PopupWindow placed over the anchor. The Handler runs two timers: SHOW_PROGRESS
 * refreshes the bar about once per playback second while it is shown and not being dragged, and
 * FADE_OUT hides it after a timeout. Callers set the control and call setAnchorView before show,
 * since show uses the anchor, the window and the control.
 */
package com.norleren.musicbank.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleren.musicbank.R;
import com.norleren.musicbank.utils.AppUtils;
import com.norleren.musicbank.utils.UiUtils;

public class PlayerController extends FrameLayout {
    private static final int FADE_OUT = 1;// 移除并且隐藏播放器控制器
    private static final int SHOW_PROGRESS = 2;// 更新并且显示播放进度条
    /**
     * The seek bar works in steps from 0 to 1000; a playback position maps to position * 1000 /
     * duration.
     */
    private static final long PROGRESS_MAX = 1000;
    public static final int VIDEO_SCALING_MODE_NONE = 0;
    public static final int VIDEO_SCALING_MODE_FIT = 1;
    public static final int VIDEO_SCALING_MODE_FILL = 2;
    public static final int VIDEO_SCALING_MODE_FULL = 3;
    MediaPlayerControl mControl;
    Context mContext;
    private PopupWindow mWindow;
    private View mRoot;
    private int mAnimStyle;
    private View mAnchor;
    private boolean mShowing;
    /**
     * True while the user drags the seek bar, which suspends the periodic refresh so it does not
     * move the thumb under the finger.
     */
    boolean mDragging;
    /**
     * Set when the user pauses, so initControllerView can restore the paused state when the views
     * are bound again.
     */
    private boolean mPaused = false;
    private boolean mFromXml;
    /**
     * Last duration read by setProgress, in milliseconds; the seek listener turns bar steps back
     * into positions with it.
     */
    int mDuration;
    private int mVideoScalingMode = VIDEO_SCALING_MODE_NONE;
    private boolean isMute = false;
    private boolean isFullScreen = false;
    private int mDefaultTimeout = 3000;
    /**
     * When true, positions are sought during the drag with a 200 ms debounce; when false, only
     * once on release.
     */
    boolean mInstantSeeking = true;
    /**
     * Kept so a newer drag position can cancel the seek that is still waiting.
     */
    Runnable lastRunnable;
    private OnShownListener mShownListener;
    private OnHiddenListener mHiddenListener;
    @BindView(R.id.iv_player_controller_pause)
    ImageView mIvPlayerControllerPause;       // 暂停/播放按钮
    @BindView(R.id.tv_player_controller_time_current)
    TextView mTvPlayerControllerTimeCurrent;  // 当前播放时间
    @BindView(R.id.sb_player_controller_progress)
    SeekBar mSbPlayerControllerProgress;      // 播放进度条
    @BindView(R.id.tv_player_controller_time_total)
    TextView mTvPlayerControllerTimeTotal;    // 播放总时间
    @BindView(R.id.iv_player_controller_mute)
    ImageView mIvPlayerControllerMute;        // 静音按钮
    @BindView(R.id.iv_player_controller_scale)
    ImageView mIvPlayerControllerScale;       // 全屏幕(缩放)按钮

    public PlayerController(Context context) {
        super(context);
        // mFromXml still holds its default false here and initController always returns true, so
        // this path always creates the popup window.
        if (!mFromXml && initController(context)) {
            initFloatingWindow();
        }
    }

    public PlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inline case: the view itself is the root, and its children are bound in onFinishInflate
        // once the XML children exist.
        mRoot = this;
        mFromXml = true;
        initController(context);
    }

    // 播放控制接口
    public interface MediaPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(long position);

        void seekAndChangeUrl(long position, String path);

        boolean isPlaying();

        void manualPause(boolean isManual);

        boolean isHardware();

        boolean isInBackground();

        int getBufferPercentage();

        boolean isPaused();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        void setVideoScalingMode(int mode);

        void setMute(boolean isMute);

        void getSnapshot();

        String getMediaType();
    }

    // 处理隐藏控制器和更新播放进度的消息
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FADE_OUT:
                    hide();
                    break;
                case SHOW_PROGRESS:
                    long pos = setProgress();
                    if (!mDragging && mShowing) {
                        msg = obtainMessage(SHOW_PROGRESS);
                        // The delay lines the next refresh up with the next whole second of
                        // playback: at position 12345 ms it waits 1000 - 345 = 655 ms. The loop
                        // stops once the bar is hidden or a drag starts, and show or the end of a
                        // drag starts it again.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                        updatePausePlay();
                    }
                    break;
            }
        }
    };

    // 用来调整视频的播放进度，一段一段的更新显示，而不是一步到位的控制
    private SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // A one-hour timeout keeps the bar up for the whole drag, and removing SHOW_PROGRESS
            // stops the refresh loop until the drag ends.
            show(3600000);
            mDragging = true;
            mHandler.removeMessages(SHOW_PROGRESS);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Live streams have no seekable range, so drag positions are neither sought nor shown.
            if (mControl.getMediaType().equals("livestream")) {
                return;
            }

            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            // Converts bar steps to milliseconds in long arithmetic: with mDuration 200000 and
            // progress 250, 200000 * 250 / 1000 = 50000 ms.
            long newposition = ((long) mDuration * progress) / PROGRESS_MAX;
            String time = AppUtils.formatDuration(newposition);
            if (mInstantSeeking) {
                // Each new position cancels the pending seek, so a fast drag issues a single seek
                // to wherever the thumb rests 200 ms later.
                mHandler.removeCallbacks(lastRunnable);
                lastRunnable = () -> mControl.seekTo(newposition);
                mHandler.postDelayed(lastRunnable,200);
            }
            if (mTvPlayerControllerTimeCurrent != null) {
                mTvPlayerControllerTimeCurrent.setText(time);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            if (mControl.getMediaType().equals("livestream")) {
                // For a live stream, releasing the thumb shows a notice and puts the thumb back at
                // 0.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(R.string.note)
                        .setMessage(R.string.live_can_not_track)
                        .setPositiveButton(R.string.positive_dialog, (dialog, which) -> dialog.dismiss());
                builder.create().show();
                mSbPlayerControllerProgress.setProgress(0);
            } else {
                if (!mInstantSeeking) {
                    mControl.seekTo(((long) mDuration * bar.getProgress()) / PROGRESS_MAX);
                }
            }
            // show restarts the default fade-out and queues a refresh; removing SHOW_PROGRESS
            // drops that refresh, so exactly one refresh is pending, one second after the drag
            // ends, once mDragging is false.
            show();
            mHandler.removeMessages(SHOW_PROGRESS);
            mDragging = false;
            mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 1000);
        }
    };

    // 更新播放进度
    private long setProgress() {
        // Returning 0 here makes the Handler wait a full 1000 ms before the next refresh.
        if (mControl == null || mDragging) {
            return 0;
        }

        int position = mControl.getCurrentPosition();
        int duration = mControl.getDuration();
        if (mSbPlayerControllerProgress != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = PROGRESS_MAX * position / duration;
                mSbPlayerControllerProgress.setProgress((int) pos);
            }

            int percent = mControl.getBufferPercentage();
            // The buffered percentage is scaled into the 0..1000 bar range, so 45 becomes 450.
            mSbPlayerControllerProgress.setSecondaryProgress(percent * 10);
        }

        // Stored even when it is 0 or less; the total label then shows the no_time text instead of
        // a duration.
        mDuration = duration;

        if (mTvPlayerControllerTimeTotal != null) {
            if (mDuration > 0) {
                mTvPlayerControllerTimeTotal.setText(AppUtils.formatDuration(mDuration));
            } else {
                mTvPlayerControllerTimeTotal.setText(R.string.no_time);
            }
        }

        if (mTvPlayerControllerTimeCurrent != null) {
            mTvPlayerControllerTimeCurrent.setText(AppUtils.formatDuration(position));
        }
        return position;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // mRoot is set before inflation only on the XML path; the code path binds its views in
        // setAnchorView.
        if (mRoot != null) {
            initControllerView(mRoot);
        }
    }

    private boolean initController(Context context) {
        mContext = context;
        return true;
    }

    private void initFloatingWindow() {
        mWindow = new PopupWindow(mContext);
        mWindow.setFocusable(false);
        mWindow.setBackgroundDrawable(null);
        mWindow.setOutsideTouchable(true);
        // The popup starts with the platform's default animation style until setAnimStyle changes
        // it; show applies it each time.
        mAnimStyle = android.R.style.Animation;
    }

    /**
     * Queries mControl whenever the scale or mute views are bound; before the control is set, as
     * when inflated from XML, their states are left as they are.
     */
    private void initControllerView(View v) {
        ButterKnife.bind(v);

        if (mIvPlayerControllerPause != null) {
            // Restores the paused icon and pauses the player again when the views are rebound
            // after the user paused.
            if (mPaused) {
                mIvPlayerControllerPause.setImageResource(R.drawable.nemediacontroller_pause);
                mControl.pause();
            }
            mIvPlayerControllerPause.requestFocus();
        }

        if (mIvPlayerControllerScale != null) {
            if (mControl != null && mControl.isHardware() && mControl.isInBackground()) {
                // FIT keeps FIT, NONE keeps NONE, and any other mode is reset to NONE without a
                // new icon.
                switch (mVideoScalingMode) {
                    case VIDEO_SCALING_MODE_NONE:
                        mVideoScalingMode = VIDEO_SCALING_MODE_NONE;
                        mIvPlayerControllerScale.setImageResource(R.drawable.nemediacontroller_scale02);
                        break;
                    case VIDEO_SCALING_MODE_FIT:
                        mVideoScalingMode = VIDEO_SCALING_MODE_FIT;
                        mIvPlayerControllerScale.setImageResource(R.drawable.nemediacontroller_scale01);
                        break;
                    default:
                        mVideoScalingMode = VIDEO_SCALING_MODE_NONE;
                        break;
                }
                mControl.setVideoScalingMode(mVideoScalingMode);
                mIvPlayerControllerScale.requestFocus();
            }
        }

        if (mIvPlayerControllerMute != null) {
            if (mControl != null && mControl.isHardware() && mControl.isInBackground()) {
                if (isMute) {
                    mIvPlayerControllerMute.setImageResource(R.drawable.nemediacontroller_mute01);
                    mControl.setMute(true);
                }
            }
        }

        if (mSbPlayerControllerProgress != null) {
            // The seek listener is attached only here, so dragging has no effect until the views
            // are bound.
            mSbPlayerControllerProgress.setOnSeekBarChangeListener(mSeekListener);
            mSbPlayerControllerProgress.setThumbOffset(1);
        }
    }

    public void setMediaPlayerControl(MediaPlayerControl player) {
        mControl = player;
        updatePausePlay();
    }

    public void setAnimStyle(int animationStyle) {
        mAnimStyle = animationStyle;
    }

    private void updatePausePlay() {
        // Returns until the views are bound; otherwise it reads isPlaying on the control on each
        // call.
        if (mRoot == null || mIvPlayerControllerPause == null) {
            return;
        }

        if (mControl.isPlaying()) {
            mIvPlayerControllerPause.setImageResource(R.drawable.nemediacontroller_play);
        } else {
            mIvPlayerControllerPause.setImageResource(R.drawable.nemediacontroller_pause);
        }
    }

    public void setAnchorView(View view) {
        mAnchor = view;

        if (!mFromXml) {
            // removeAllViews keeps repeated calls from stacking layouts; View.inflate with this as
            // root attaches the layout here and returns this, which then becomes the popup
            // content.
            removeAllViews();
            mRoot = makeControllerView();
            mWindow.setContentView(mRoot);
            mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        initControllerView(mRoot);
    }

    private View makeControllerView() {
        return View.inflate(mContext, R.layout.player_controller, this);
    }

    public void show() {
        show(mDefaultTimeout);
    }

    public void show(int timeout) {
        if (!mShowing && mAnchor != null) {
            // Making the system UI visible needs the anchor to be attached to a window, and is
            // done only on the change from hidden to shown.
            if (mAnchor.getWindowToken() != null) {
                mAnchor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        if (mIvPlayerControllerPause != null) {
            mIvPlayerControllerPause.requestFocus();
        }
        disableUnsupportedButtons();

        if (mFromXml) {
            setVisibility(View.VISIBLE);
        } else {
            mWindow.setAnimationStyle(mAnimStyle);
            // The negative offset of 50 dp moves the popup up so it overlaps the bottom of the
            // anchor instead of sitting below it.
            mWindow.showAsDropDown(mAnchor, 0, -UiUtils.dpToPx(50.0F));
        }

        mShowing = true;
        if (mShownListener != null) {
            mShownListener.onShown();
        }
        updatePausePlay();
        mHandler.sendEmptyMessage(SHOW_PROGRESS);
        // A positive timeout replaces any pending fade-out, so show() hides the bar 3000 ms after
        // the latest call; a timeout of 0 schedules none.
        if (timeout > 0) {
            mHandler.removeMessages(FADE_OUT);
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void hide() {
        if (mAnchor == null) {
            return;
        }

        // Navigation is hidden only when the bar goes from shown to hidden.
        if (mShowing) {
            mAnchor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        try {
            mHandler.removeMessages(SHOW_PROGRESS);
            if (mFromXml) {
                setVisibility(View.GONE);
            } else {
                mWindow.dismiss();
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        mShowing = false;
        if (mHiddenListener != null) {
            mHiddenListener.onHidden();
        }
    }

    private void disableUnsupportedButtons() {
        try {
            // Only disables; a control that can pause does not re-enable a button disabled
            // earlier.
            if (mIvPlayerControllerPause != null && !mControl.canPause()) {
                mIvPlayerControllerPause.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
            // Ignored: the button stays enabled.
        }
    }

    @OnClick({R.id.iv_player_controller_pause, R.id.sb_player_controller_progress,
            R.id.iv_player_controller_mute, R.id.iv_player_controller_scale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_player_controller_pause:
                doPauseResume();
                show();
                break;
            case R.id.iv_player_controller_mute:
                // The icon is chosen from the old flag before it flips: unmuted switches to mute01
                // and muted back to mute02, then the control gets the new state.
                if (!isMute) {
                    mIvPlayerControllerMute.setImageResource(R.drawable.nemediacontroller_mute01);
                } else {
                    mIvPlayerControllerMute.setImageResource(R.drawable.nemediacontroller_mute02);
                }
                isMute = !isMute;
                mControl.setMute(isMute);
                break;
            case R.id.iv_player_controller_scale:
                // Alternates between FIT and FILL; the first press, while not full screen, picks
                // FILL.
                if (isFullScreen) {
                    mVideoScalingMode = VIDEO_SCALING_MODE_FIT;
                    mIvPlayerControllerScale.setImageResource(R.drawable.nemediacontroller_scale01);
                } else {
                    mVideoScalingMode = VIDEO_SCALING_MODE_FILL;
                    mIvPlayerControllerScale.setImageResource(R.drawable.nemediacontroller_scale02);
                }
                isFullScreen = !isFullScreen;
                mControl.setVideoScalingMode(mVideoScalingMode);
                break;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // After the children take the flag, disableUnsupportedButtons disables the pause button
        // again if the control cannot pause, so enabling does not override that.
        if (mSbPlayerControllerProgress != null) {
            mSbPlayerControllerProgress.setEnabled(enabled);
        }
        if (mIvPlayerControllerScale != null) {
            mIvPlayerControllerPause.setEnabled(enabled);
        }
        if (mIvPlayerControllerMute != null) {
            mIvPlayerControllerMute.setEnabled(enabled);
        }
        disableUnsupportedButtons();
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Finger down shows the bar with no timeout, finger up restarts the default
                // timeout, and a cancel hides it.
                show(0);
                break;
            case MotionEvent.ACTION_UP:
                show();
                break;
            case MotionEvent.ACTION_CANCEL:
                hide();
                break;
            default:
                break;
        }

        // Consuming every event keeps the gesture coming here, so ACTION_UP and ACTION_CANCEL
        // arrive after ACTION_DOWN.
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show();
        // Shows the bar but returns false so trackball handling continues elsewhere.
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = true;
        int keyCode = event.getKeyCode();

        // A repeat count of 0 makes a held key toggle playback once rather than on every repeat.
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            doPauseResume();
            show();
            if (mIvPlayerControllerPause != null) {
                mIvPlayerControllerPause.requestFocus();
            }
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (mControl.isPlaying()) {
                mControl.pause();
                updatePausePlay();
            }
        } else if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) {
            show();
            handled = super.dispatchKeyEvent(event);
        } else {
            hide();
        }
        return handled;
    }

    private void doPauseResume() {
        if (mControl.isPlaying()) {
            mControl.pause();
            // manualPause tells the control the change came from the user, and mPaused records it
            // for initControllerView.
            mControl.manualPause(true);
            mPaused = true;
        } else {
            mControl.start();
            mControl.manualPause(false);
            mPaused = false;
        }
        updatePausePlay();
    }

    public void setOnShownListener(OnShownListener l) {
        mShownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        mHiddenListener = l;
    }

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    public void release() {
        // Only the context reference is dropped; the handler, window and control stay as they are.
        mContext = null;
    }
}
