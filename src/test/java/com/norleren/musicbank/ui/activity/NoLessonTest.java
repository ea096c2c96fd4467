/*
 * Logs in as student 2 by SMS code and checks every screen that needs a lesson. From the mine tab
 * the login screen is switched to code login, and the code is requested for the phone. The test
 * waits until the server's last code for that phone matches the one in CodeStore, then types it as
 * the password. Afterwards both tabs of the lesson screen show the empty text. Listen-together on
 * the mine tab and go-live on the home tab both toast that no lesson is live.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.store.CodeStore;
import com.norleren.musicbank.ui.fragment.HomeFragment;
import com.norleren.musicbank.ui.fragment.MineFragment;
import com.norleren.musicbank.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import schoolapi.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/** Student 2 (no password, so logged in by SMS code) has no lessons. */
@RunWith(RobolectricTestRunner.class)
public class NoLessonTest
{
    @Test
    public void noLessonsSaySo() throws Exception
    {
        SchoolServer server = TestApp.server();
        MainActivity2 main = (MainActivity2) TestApp.launch();
        ViewGroup tabs = main.findViewById(R.id.tab_main);
        tabs.getChildAt(3).performClick();
        View mine = main.findFragment(MineFragment.class).getView();
        mine.findViewById(R.id.civ_mine_courses).performClick();
        // Logged out, the my-courses tap started the login screen; it is found through the
        // application's shadow and built from that intent.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        login.get().findViewById(R.id.tv_login_code).performClick();
        // Lets the main looper run what the code-login switch posted before the phone number is
        // typed.
        ShadowLooper.idleMainLooper();
        ((EditText) login.get().findViewById(R.id.et_input_phone)).setText("13900139000");
        login.get().findViewById(R.id.tv_get_code).performClick();
        // the code has reached the app as well as the server's log
        TestApp.await(() -> server.lastCode("13900139000") != null
                && server.lastCode("13900139000").equals(CodeStore.getInstance().getCode()));
        ((EditText) login.get().findViewById(R.id.et_input_password)).setText(server.lastCode("13900139000"));
        login.get().findViewById(R.id.bt_login).performClick();
        TestApp.await(() -> login.get().isFinishing() && AppUtils.isLoggedIn());
        login.pause().stop().destroy();

        // Now logged in, the same item starts the lesson screen instead of the login screen.
        mine.findViewById(R.id.civ_mine_courses).performClick();
        CurriculumActivity screen = Robolectric.buildActivity(CurriculumActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pages = screen.findViewById(R.id.vp_course);
        TestApp.await(() -> TestApp.shows(pages.getChildAt(0), "暂无课程") && TestApp.shows(pages.getChildAt(1), "暂无课程"));

        mine.findViewById(R.id.civ_listener_together).performClick();
        TestApp.awaitToast("当前没有正在直播的课程");
        // Clears the first toast so the wait below cannot pass on it.
        ShadowToast.reset();
        // Child 0 of the main tab bar is the home tab, which holds the go-live button.
        tabs.getChildAt(0).performClick();
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.iv_go_live).performClick();
        TestApp.awaitToast("当前没有正在直播的课程");
    }
}
