package com.norleren.musicbank.ui.activity;

import android.view.ViewGroup;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Launches the app on MainActivity2 and switches to the third tab. The first back press must
 * return to HomeFragment without finishing. The second must only show the back toast, offset to
 * sit below the toolbar. The third must finish the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BackExitTest
{
    @Test
    public void backGoesHomeThenTwiceOnHomeExits() throws Exception
    {
        MainActivity2 main = (MainActivity2) TestApp.launch();
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(2).performClick();
        // A condition that is always true idles the main looper once, so the work queued by the
        // tab switch runs.
        TestApp.await(() -> true);
        main.onBackPressed();
        TestApp.await(() -> true);
        assertTrue(main.findFragment(HomeFragment.class).isVisible());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertEquals(main.getString(R.string.back), ShadowToast.getTextOfLatestToast());
        // just below the toolbar
        assertEquals(main.getResources().getDimensionPixelSize(R.dimen.toolbar_height), ShadowToast.getLatestToast().getYOffset());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
