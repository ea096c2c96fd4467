/*
 * Shows a live lesson. It reads the Curriculum passed as the "lesson" extra, builds the stream
 * address from its classroom, configures and starts the LiveVideoView2 with a PlayerController,
 * and fills the course, teacher, classroom and time labels. The controller's show and hide
 * callbacks toggle the toolbar. The lifecycle drives the player: onPause pauses it, onResume may
 * restart it and onDestroy releases it. When the stream completes the screen finishes, and
 * scale-mode changes switch the screen orientation. The companion binder must have assigned the
 * views before init uses them.
 */
package com.norleren.musicbank.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.ui.widget.LiveVideoView2;
import com.norleren.musicbank.ui.widget.PlayerController;
import com.norleren.musicbank.utils.DateUtils;
import com.netease.neliveplayer.NELivePlayer;

public class LessonLiveActivity extends ToolbarActivity {
    @BindView(R.id.toolbar_main)
    Toolbar mToolbarMain;

    @BindView(R.id.tv_main_title_center)
    TextView mTvMainTitleCenter;

    @BindView(R.id.video_live)
    LiveVideoView2 mVideoLive;

    @BindView(R.id.buffering_prompt)
    LinearLayout mBufferingPrompt;

    @BindView(R.id.iv_live_teacher_avatar)
    ImageView mIvLiveTeacherAvatar;

    @BindView(R.id.tv_live_teacher_name)
    TextView mTvLiveTeacherName;

    @BindView(R.id.tv_live_comments_time)
    TextView mTvLiveCommentsTime;

    @BindView(R.id.tv_live_comments)
    TextView mTvLiveComments;

    @BindView(R.id.tv_live_course_name)
    TextView mTvLiveCourseName;

    @BindView(R.id.tv_live_teacher)
    TextView mTvLiveTeacher;

    @BindView(R.id.tv_live_classroom)
    TextView mTvLiveClassroom;

    @BindView(R.id.tv_live_plan_time)
    TextView mTvLivePlanTime;

    @BindView(R.id.tv_live_realistic_time)
    TextView mTvLiveRealisticTime;

    private PlayerController mPlayerController;
    private Curriculum mLesson;

    /**
     * Stays empty when the activity starts without the lesson extra, and that empty path is still
     * passed to the player.
     */
    private String mVideoPath= "";
    /**
     * Passed to setHardwareDecoder; true selects hardware decoding.
     */
    private boolean mHardware = true;
    private String mMediaType = "livestream";             //媒体类型
    /**
     * Shared by the player setting and by onPause and onResume, which pause and restart playback
     * only while it is true.
     */
    private boolean pauseInBackground = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_lesson_live;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected boolean canBack() {
        return  true;
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbarMain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The extra is optional; without it no URL is built and fillData is skipped.
        mLesson = (Curriculum) getIntent().getSerializableExtra("lesson");
        if (mLesson != null) {
            // The classroom's pull value is substituted into the AppConfig.liveUrl format string
            // to form the stream address.
            mVideoPath = String.format(AppConfig.liveUrl, mLesson.getClassRoom().getPull());
        }
        // 添加播放界面
        mPlayerController = new PlayerController(this);
        // 设置 buffer 类型
        if (mMediaType.equals("livestream")) {
            // The buffer strategy follows the media type: "livestream" gets 0 and any other type
            // gets 1.
            mVideoLive.setBufferStrategy(0);
        } else {
            mVideoLive.setBufferStrategy(1);
        }
        // Every setting, the path included, is applied before start, so the player begins with
        // this configuration.
        mVideoLive.setPlayerController(mPlayerController);
        mVideoLive.setBufferPrompt(mBufferingPrompt);
        mVideoLive.setMediaType(mMediaType);
        mVideoLive.setHardwareDecoder(mHardware);
        mVideoLive.setPauseInBackground(pauseInBackground);
        mVideoLive.setVideoPath(mVideoPath);
        // The completion handler closes the screen and the scale-mode handler may rotate it; both
        // are defined below.
        mVideoLive.setOnCompletionListener(this::onCompletion);
        mVideoLive.setOnVideoScaleModeChange(this::changeScale);
        mVideoLive.requestFocus();
        mVideoLive.start();

        // 显示/隐藏 toolbar 监听
        mPlayerController.setOnShownListener(this::showToolbar);
        // The toolbar follows the controller: it is visible while the controls show and GONE,
        // taking no space, while they are hidden.
        mPlayerController.setOnHiddenListener(this::hideToolbar);

        // fillData reads the course, teacher and classroom from mLesson, so it runs only with the
        // lesson extra, which has all three set.
        if (mLesson != null) {
            fillData();
        }
    }

    final void showToolbar() {
        mToolbarMain.setVisibility(View.VISIBLE);
    }

    final void hideToolbar() {
        mToolbarMain.setVisibility(View.GONE);
    }

    private void fillData() {
        mTvMainTitleCenter.setText(mLesson.getCourse().getName());
        mTvLiveTeacherName.setText(mLesson.getTeacher().getRealName());
        mTvLiveCourseName.setText(mLesson.getCourse().getName());
        mTvLiveTeacher.setText(mLesson.getTeacher().getRealName());
        mTvLiveClassroom.setText(mLesson.getClassRoom().getName());
        // The date in pattern MM月dd日 and getBetweentime() are joined by two spaces, and the same
        // string fills both the planned and the actual time views.
        String time = DateUtils.formatDate(mLesson.getStartTime(), "MM月dd日") + "  " + mLesson.getBetweentime();
        mTvLivePlanTime.setText(time);
        mTvLiveRealisticTime.setText(time);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While pauseInBackground is true, leaving the screen pauses the stream.
        if (pauseInBackground) {
            mVideoLive.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is started again only when isPaused() reports false; a player that reports
        // itself paused stays paused here.
        if (pauseInBackground) {
            // 如果已经暂停就不需恢复
            if (mVideoLive.isPaused()) {
                return;
            }

            mVideoLive.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player's resources are released only once the activity is destroyed, not on pause.
        mVideoLive.releaseResource();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 播放完成后关闭页面
     */
    public void onCompletion(NELivePlayer neLivePlayer) {
        finish();
    }

    /**
     * 根据缩放模式切换横竖屏
     */
    public void changeScale(int videoScaleMode) {
        // Mode 2 requests landscape and mode 1 requests portrait; any other value leaves the
        // requested orientation unchanged.
        if (videoScaleMode == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (videoScaleMode == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
