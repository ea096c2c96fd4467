/*
 * Checks the live lesson screen from both ways in: the mine tab's listen-together item, which
 * needs a login first, and the home tab's go-live button. The opened screen must show the lesson,
 * teacher, classroom and today's date with the 14:00-15:00 slot, and start playing. Its controls
 * popup must toggle playback with pause and landscape and portrait with scale, and its seek bar
 * must refuse dragging with an alert. After four idle seconds the popup and the toolbar hide.
 * Stopping the player read from LiveVideoView2's mPlayer finishes the screen, and a launch without
 * a lesson shows empty text and no playback.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.neliveplayer.NELivePlayer;
import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.ui.fragment.HomeFragment;
import com.norleren.musicbank.ui.fragment.MineFragment;
import com.norleren.musicbank.ui.widget.LiveVideoView2;
import com.norleren.musicbank.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveLessonTest
{
    @Test
    public void listenTogetherAndGoLivePlayTheLessonNow() throws Exception
    {
        MainActivity2 main = (MainActivity2) TestApp.launch();
        ViewGroup tabs = main.findViewById(R.id.tab_main);
        tabs.getChildAt(3).performClick();
        // The mine fragment's view is fetched after the fourth tab is tapped, so its items can be
        // clicked directly.
        View mine = main.findFragment(MineFragment.class).getView();
        // logged out, listen together leads to the login
        mine.findViewById(R.id.civ_listener_together).performClick();
        // The first tap, made while logged out, started the login screen; logging in through that
        // intent lets the second tap open the lesson.
        TestApp.logIn(TestApp.started());
        mine.findViewById(R.id.civ_listener_together).performClick();
        TestApp.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        LessonLiveActivity live = Robolectric.buildActivity(LessonLiveActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals("钢琴基础", text(live, R.id.tv_main_title_center));
        assertEquals("钢琴基础", text(live, R.id.tv_live_course_name));
        assertEquals("陈静", text(live, R.id.tv_live_teacher));
        assertEquals("101 琴房", text(live, R.id.tv_live_classroom));
        // The expected date is rebuilt from the current clock with the same month-day pattern,
        // then two spaces and the slot, so the check holds on whatever day the test runs.
        String today = DateUtils.formatDate(System.currentTimeMillis(), "MM月dd日");
        assertEquals(today + "  14:00-15:00", text(live, R.id.tv_live_plan_time));

        LiveVideoView2 video = live.findViewById(R.id.video_live);
        assertTrue(video.isPlaying());
        PopupWindow controls = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(controls.isShowing());
        View pause = controls.getContentView().findViewById(R.id.iv_player_controller_pause);
        pause.performClick();
        assertFalse(video.isPlaying());
        // The looper is idled between taps on the controls so that work posted by one tap runs
        // before the next tap.
        ShadowLooper.idleMainLooper();
        pause.performClick();
        assertTrue(video.isPlaying());
        View scale = controls.getContentView().findViewById(R.id.iv_player_controller_scale);
        ShadowLooper.idleMainLooper();
        scale.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        ShadowLooper.idleMainLooper();
        scale.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, live.getRequestedOrientation());
        View seek = controls.getContentView().findViewById(R.id.sb_player_controller_progress);
        long t = SystemClock.uptimeMillis();
        // A down, move and up sequence from x=10 to x=100 at the same height drags the seek bar 90
        // pixels, which the live screen must answer with an alert instead of seeking.
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 5, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 5, 0));
        assertEquals("直播不支持拖动进度", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // the toolbar comes and goes with the controls
        assertEquals(View.VISIBLE, live.findViewById(R.id.toolbar_main).getVisibility());
        // Advancing the main looper by four seconds lets the delayed hiding of the controls run,
        // and the toolbar must hide along with them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(controls.isShowing());
        assertEquals(View.GONE, live.findViewById(R.id.toolbar_main).getVisibility());

        // the end of a live stream has no user path: the stand-in player ends it by stop()
        Field field = LiveVideoView2.class.getDeclaredField("mPlayer");
        // mPlayer is private, so it is read by reflection.
        field.setAccessible(true);
        NELivePlayer player = (NELivePlayer) field.get(video);
        // The player must be streaming from the local server's room101 source.
        assertEquals("http://127.0.0.1:8089/live/room101.flv", player.getDataSource());
        player.stop();
        // Stopping the player has to finish the lesson screen by itself, with no user action.
        assertTrue(live.isFinishing());

        tabs.getChildAt(0).performClick();
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.iv_go_live).performClick();
        TestApp.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent goLive = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonLiveActivity.class.getName(), goLive.getComponent().getClassName());
        // The home button passes the lesson as a serializable extra; its classroom's pull name
        // matches the room101 stream played above.
        assertEquals("room101", ((Curriculum) goLive.getSerializableExtra("lesson")).getClassRoom().getPull());

        // opened with no lesson: an empty screen, nothing playing
        LessonLiveActivity none = Robolectric.buildActivity(LessonLiveActivity.class, new Intent(main, LessonLiveActivity.class)).setup().get();
        // Without a lesson extra the name field stays empty and the video never starts.
        assertEquals("", text(none, R.id.tv_live_course_name));
        assertFalse(((LiveVideoView2) none.findViewById(R.id.video_live)).isPlaying());
    }

    /**
     * Reads a view's text as a String; the id must name a TextView, or the cast throws.
     */
    private static String text(LessonLiveActivity live, int id)
    {
        return ((TextView) live.findViewById(id)).getText().toString();
    }
}
