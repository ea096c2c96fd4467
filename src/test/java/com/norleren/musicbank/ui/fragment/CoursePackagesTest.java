/*
 * Exercises the course-package tab alongside the news tab. The first course page holds 10 rows and
 * scrolling to the end grows the list to 12; paging either list leaves the other one's count
 * unchanged. Calling onRefresh, as a pull would, reloads the first page, and that reload still
 * completes when a package detail is opened and closed partway through. An offline pull stops
 * without dropping rows. With the server stopped the error panel shows, and with an empty package
 * list only the empty panel is visible.
 */
package com.norleren.musicbank.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.MainSteps;
import com.norleren.musicbank.ui.activity.CoursePackageDetailActivity;
import com.norleren.musicbank.ui.activity.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import schoolapi.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoursePackagesTest
{
    @Test
    public void listPagesRefreshesAndShowsItsPanels() throws Exception
    {
        MainActivity2 main = (MainActivity2) TestApp.launch();
        ViewGroup tabs = main.findViewById(R.id.tab_main);
        tabs.getChildAt(1).performClick();
        RecyclerView list = main.findViewById(R.id.rlv_main_courses);
        TestApp.await(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(TestApp.shows(list, "钢琴启蒙课程包"));
        MainSteps.scrollToEnd(list, 12);

        // paging the news list leaves this one as it is, and the other way round
        tabs.getChildAt(2).performClick();
        RecyclerView news = main.findViewById(R.id.rv_main_trends);
        TestApp.await(() -> news.getAdapter().getItemCount() == 10);
        MainSteps.scrollToEnd(news, 12);
        tabs.getChildAt(1).performClick();
        TestApp.await(() -> true);
        // 12 here shows the course list kept its second page while the news list was paged.
        assertEquals(12, list.getAdapter().getItemCount());
        MainSteps.scrollToEnd(list, 12);
        // Scrolling again once all 12 rows are loaded asks for another page and gets this toast
        // instead.
        TestApp.awaitToast(main.getString(R.string.no_more_coursepackage));
        assertEquals(12, news.getAdapter().getItemCount());

        // a pull (the layout calls onRefresh) loads the first page again
        CoursePackageFragment fragment = main.findFragment(CoursePackageFragment.class);
        fragment.onRefresh();
        TestApp.await(() -> list.getAdapter().getItemCount() == 10);
        // a package opened while the list reloads leaves the reload going
        fragment.onRefresh();
        list.getChildAt(0).performClick();
        // The detail activity is built from the started intent and taken through its whole
        // lifecycle at once, so it is created and destroyed while the second refresh is still
        // running.
        Robolectric.buildActivity(CoursePackageDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().pause().stop().destroy();
        TestApp.await(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(TestApp.offlinePullStops(main.findViewById(R.id.srl_course_packages), fragment));
        assertEquals(10, list.getAdapter().getItemCount());

        View error = main.findViewById(R.id.ll_network_error);
        // Stopping the server on port 8089 makes the next refresh fail at the network level rather
        // than return an empty list.
        SchoolServer.start(8089).stop();
        fragment.onRefresh();
        TestApp.await(error::isShown);

        MainSteps.seed(data -> data.add("coursePackages", new JsonArray()));
        fragment.onRefresh();
        TestApp.await(() -> TestApp.shows(main.findViewById(R.id.ll_content_empty), main.getString(R.string.no_coursepackage)));
        // The empty panel must stand alone: neither the error panel from the previous step nor the
        // list may still be visible.
        assertTrue(!error.isShown() && !list.isShown());
    }
}
