/*
 * Checks the logged-in student's lesson screen: the launcher's mine tab opens it after a login. It
 * has a waiting tab and a finished tab, each paged. Both lists load asynchronously, so every check
 * waits through TestApp.await before reading rows. The waiting tab is refreshed through its
 * fragment's listener, and its rows are rebuilt after the server data is reseeded. Tapping the
 * live lesson starts the live screen and passes it that lesson.
 */
package com.norleren.musicbank.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.ui.MainSteps;
import com.norleren.musicbank.ui.fragment.MineFragment;
import com.norleren.musicbank.ui.fragment.WaitCurriculumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyLessonsTest
{
    @Test
    public void myLessonsListsWaitingAndFinishedAndOpensTheLiveOne() throws Exception
    {
        MainActivity2 main = (MainActivity2) TestApp.launch();
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(3).performClick();
        View mine = main.findFragment(MineFragment.class).getView();
        mine.findViewById(R.id.civ_mine_courses).performClick();
        TestApp.logIn(TestApp.started());
        // Now logged in, the same item starts the lesson screen, which Robolectric builds from
        // that started intent.
        mine.findViewById(R.id.civ_mine_courses).performClick();
        CurriculumActivity screen = Robolectric.buildActivity(CurriculumActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        TabLayout tabs = screen.findViewById(R.id.tab_course);
        assertEquals(2, tabs.getTabCount());
        assertEquals("待上课", tabs.getTabAt(0).getText());
        assertEquals("已上课", tabs.getTabAt(1).getText());
        // each tab's page: the live lesson and three to come; three finished, latest first
        ViewPager pages = screen.findViewById(R.id.vp_course);
        RecyclerView waiting = pages.getChildAt(0).findViewById(R.id.rlv_curriculum);
        RecyclerView finished = pages.getChildAt(1).findViewById(R.id.rlv_curriculum);
        // Both pages fill in from the server at their own pace, so the wait covers both counts
        // together: 4 waiting and 3 finished.
        TestApp.await(() -> waiting.getAdapter().getItemCount() == 4 && finished.getAdapter().getItemCount() == 3);
        assertEquals("上课中", status(waiting));
        assertEquals("已上课", status(finished));

        // scrolling to the end asks for the next page: there is none
        waiting.scrollBy(0, 5000);
        TestApp.awaitToast("没有更多课程了");
        // a pull to refresh ends in the layout's listener (its animation does not run here)
        ShadowToast.reset();
        waiting.scrollBy(0, -5000);
        // The fragment itself is the SwipeRefreshLayout listener, so calling onRefresh directly
        // stands in for the pull gesture.
        SwipeRefreshLayout.OnRefreshListener page = (WaitCurriculumFragment) screen.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof WaitCurriculumFragment).findFirst().get();
        page.onRefresh();
        // After a refresh the list comes back with the same 4 rows, not 4 plus the earlier ones.
        TestApp.await(() -> waiting.getAdapter().getItemCount() == 4);
        waiting.scrollBy(0, 5000);
        TestApp.awaitToast("没有更多课程了");
        assertEquals(4, waiting.getAdapter().getItemCount());
        // the lessons lose their teacher: refreshed rows keep no earlier teacher
        MainSteps.seed(data -> data.getAsJsonArray("lessons").forEach(l -> l.getAsJsonObject().addProperty("teacherId", 0)));
        waiting.scrollBy(0, -5000);
        page.onRefresh();
        TestApp.await(() -> waiting.getAdapter().getItemCount() == 4);
        // A refreshed list may not have bound row 0 yet; findViewHolderForAdapterPosition returns
        // null until it has.
        TestApp.await(() -> waiting.findViewHolderForAdapterPosition(0) != null);
        assertEquals("", ((TextView) waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_curriculum_teacher)).getText().toString());

        waiting.scrollBy(0, -5000);
        waiting.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent live = shadowOf(screen).getNextStartedActivity();
        assertEquals(LessonLiveActivity.class.getName(), live.getComponent().getClassName());
        // Status "1" on the Curriculum in the "lesson" extra is the one the top row showed as in
        // class.
        assertEquals("1", ((Curriculum) live.getSerializableExtra("lesson")).getStatus());
    }

    /**
     * Reads row 0's status label; it throws NullPointerException if row 0 is not bound, so callers
     * wait for the list first.
     */
    private static CharSequence status(RecyclerView list)
    {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_curriculum_status)).getText();
    }
}
