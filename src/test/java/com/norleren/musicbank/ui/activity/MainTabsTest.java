/*
 * Taps each main tab and checks that the title, the visible fragment and the toolbar menu follow
 * it. The title must be the main_title entry at the tab's index, and only the matching SCREENS
 * fragment may be visible. The settings item must show on the mine tab and the contact item on
 * every other tab. It then calls MainActivity2.go2Fragment with tab 3 and checks that the activity
 * built from the started intent lands on the mine tab.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.fragment.CoursePackageFragment;
import com.norleren.musicbank.ui.fragment.HomeFragment;
import com.norleren.musicbank.ui.fragment.MineFragment;
import com.norleren.musicbank.ui.fragment.TrendsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest
{
    /**
     * Indexed by tab position, so the order must match the order of the tab bar.
     */
    private static final Class<?>[] SCREENS = {HomeFragment.class, CoursePackageFragment.class, TrendsFragment.class, MineFragment.class};

    @Test
    public void eachTabShowsItsScreenTitleAndMenu() throws Exception
    {
        MainActivity2 main = (MainActivity2) TestApp.launch();
        ViewGroup tabs = main.findViewById(R.id.tab_main);
        // Home is visited last, so the test checks a return to it and not just its starting state.
        for (int tab : new int[]{1, 2, 3, 0})
        {
            tabs.getChildAt(tab).performClick();
            TestApp.await(() -> true);
            assertShows(main, tab);
        }
        // the profile and register screens ask for the mine tab this way
        MainActivity2.go2Fragment(3);
        MainActivity2 again = Robolectric.buildActivity(MainActivity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestApp.await(() -> true);
        assertShows(again, 3);
    }

    private static void assertShows(MainActivity2 main, int tab)
    {
        assertEquals(main.getResources().getStringArray(R.array.main_title)[tab],
                ((TextView) main.findViewById(R.id.tv_main_title_center)).getText().toString());
        for (Fragment f : main.getSupportFragmentManager().getFragments())
        {
            // Every fragment held by the manager is checked, so a screen that wrongly stays
            // visible fails the test as well.
            assertEquals(f.getClass() == SCREENS[tab], f.isVisible());
        }
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar_main)).getMenu();
        assertEquals(tab == 3, menu.findItem(R.id.menu_action_setting).isVisible());
        assertEquals(tab != 3, menu.findItem(R.id.menu_action_contact).isVisible());
    }
}
