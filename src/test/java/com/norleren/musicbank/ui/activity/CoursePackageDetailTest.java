/*
 * Opens a course package from the second main tab and checks its detail screen: the description
 * and title appear, the picture fades in, and sign-up while logged out starts LoginActivity. The
 * main activity is built from the package manager's launch intent. Its course list is awaited
 * until the adapter has rows, and the first row's click supplies the intent for the detail
 * activity. The two controllers are stepped by hand, so the list pauses before the detail is
 * created and stops before the detail starts.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoursePackageDetailTest
{
    @Test
    public void aRowOpensTheFilledDetailWhoseSignUpAsksToLogIn() throws Exception
    {
        TestApp.server();
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity2> launcher = Robolectric.buildActivity(MainActivity2.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        MainActivity2 main = launcher.get();
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.rlv_main_courses);
        // The list fills from a request, so the row click has to wait until at least one item
        // exists.
        TestApp.await(() -> list.getAdapter().getItemCount() > 0);
        list.getChildAt(0).performClick();

        // as on a device, the list screen stops while the detail's request is still out
        launcher.pause();
        ActivityController<CoursePackageDetailActivity> opened = Robolectric.buildActivity(CoursePackageDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).create();
        launcher.stop();
        // The detail's lifecycle is completed only after the list has stopped, while its request
        // may still be pending.
        CoursePackageDetailActivity detail = opened.start().resume().visible().get();
        ViewGroup root = (ViewGroup) detail.getWindow().getDecorView();
        TestApp.await(() -> TestApp.shows(root, "适合 4-8 岁零基础孩子，从认识键盘、识谱到弹奏简单乐曲。"));
        assertTrue(TestApp.shows(root, "钢琴启蒙课程包"));
        ImageView picture = detail.findViewById(R.id.iv_course_teach);
        // Glide fades the fetched picture in over the placeholder
        TestApp.await(() -> picture.isShown() && picture.getDrawable() instanceof TransitionDrawable);

        detail.findViewById(R.id.tv_course_detail_sign).performClick();
        // No one is logged in, so sign-up leads to the login screen instead of an order.
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
