/*
 * Tests the news tab. The first page shows 10 rows headed by a known item, and tapping a row opens
 * WebActivity on that item's page. Two scrolls to the end reach 12 rows and then the no-more
 * toast. An offline pull through onRefresh keeps the 12 rows, and once the server on port 8089 is
 * stopped, a refresh shows the error panel.
 */
package com.norleren.musicbank.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.MainSteps;
import com.norleren.musicbank.ui.activity.MainActivity2;
import com.norleren.musicbank.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import schoolapi.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest
{
    @Test
    public void newsPagesAndARowOpensItsPage() throws Exception
    {
        MainActivity2 main = (MainActivity2) TestApp.launch();
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(2).performClick();
        RecyclerView news = main.findViewById(R.id.rv_main_trends);
        TestApp.await(() -> news.getAdapter().getItemCount() == 10);
        assertTrue(TestApp.shows(news.getChildAt(0), "暑期音乐夏令营开始报名"));

        news.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        // Building WebActivity from the intent the row started lets the test read which URL its
        // WebView was asked to load.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        // Robolectric's WebView loads nothing, so the page's own title can't show here
        assertEquals("http://127.0.0.1:8089/news/1.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        MainSteps.scrollToEnd(news, 12);
        // The first scroll loads the second page up to 12 rows; the second finds nothing more,
        // which leads to the toast below.
        MainSteps.scrollToEnd(news, 12);
        TestApp.awaitToast(main.getString(R.string.no_more_trends));

        // a pull (the layout calls onRefresh) with no network keeps the rows; with the server gone: the error panel
        TrendsFragment fragment = main.findFragment(TrendsFragment.class);
        assertTrue(TestApp.offlinePullStops(fragment.getView().findViewById(R.id.srl_trends), fragment));
        assertEquals(12, news.getAdapter().getItemCount());
        // The error panel is looked up under the fragment's own view, since the activity may hold
        // the same id in another tab.
        View error = fragment.getView().findViewById(R.id.ll_network_error);
        SchoolServer.start(8089).stop();
        fragment.onRefresh();
        TestApp.await(error::isShown);
    }
}
