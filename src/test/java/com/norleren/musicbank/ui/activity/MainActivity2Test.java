/*
 * Checks that the launcher activity is MainActivity2 with four tabs, each showing the matching
 * name from the main_tab array in order, and that the home fragment is visible at start. hasText
 * searches a view tree depth first for a TextView whose text equals the given string.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test
{
    @Test
    public void launcherShowsFourTabsAndHome() throws Exception
    {
        Activity activity = TestApp.launch();
        assertTrue(activity instanceof MainActivity2);
        ViewGroup tabs = activity.findViewById(R.id.tab_main);
        String[] names = activity.getResources().getStringArray(R.array.main_tab);
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++)
        {
            assertTrue(hasText(tabs.getChildAt(i), names[i]));
        }
        HomeFragment home = ((MainActivity2) activity).findFragment(HomeFragment.class);
        assertTrue(home.isVisible());
    }

    /**
     * Returns true at the first matching TextView; a leaf that is not a TextView, or a group with
     * no match anywhere below it, gives false.
     */
    private static boolean hasText(android.view.View view, String text)
    {
        if (view instanceof TextView)
        {
            // contentEquals compares characters with the CharSequence, so styled text still
            // matches by its content.
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                if (hasText(((ViewGroup) view).getChildAt(i), text))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
