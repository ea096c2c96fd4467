/*
 * Tests the home screen's banner, address image and go-live button, changing lesson statuses in
 * the seeded data through setStatus between cases. The banner shows pages, and the address image
 * opens a LookImageDialog that closes again. Go-live starts login while logged out. With one live
 * lesson it opens LessonLiveActivity directly; with two in different rooms it shows a chooser
 * whose positive button starts the first; with none it toasts. When the activity is recreated
 * during loading, the new instance starts the live screen.
 */
package com.norleren.musicbank.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonElement;
import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.model.Curriculum;
import com.norleren.musicbank.ui.MainSteps;
import com.norleren.musicbank.ui.activity.LessonLiveActivity;
import com.norleren.musicbank.ui.activity.LoginActivity;
import com.norleren.musicbank.ui.activity.MainActivity2;
import com.norleren.musicbank.ui.widget.LookImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest
{
    @Test
    public void bannerAddressAndGoLive() throws Exception
    {
        TestApp.server();
        // The screen is built directly rather than through TestApp.launch so that its controller
        // is kept for the recreate at the end.
        ActivityController<MainActivity2> screen = Robolectric.buildActivity(MainActivity2.class).setup();
        Activity main = screen.get();
        ViewPager banner = main.findViewById(R.id.vp_main_banner);
        assertTrue(banner.isShown() && banner.getChildCount() > 0);
        click(main, R.id.iv_musicbank_address);
        Dialog address = ShadowDialog.getLatestDialog();
        assertTrue(address instanceof LookImageDialog && address.isShowing());
        address.findViewById(R.id.iv_close_image).performClick();
        TestApp.await(() -> !address.isShowing());

        // logged out: the login screen
        click(main, R.id.iv_go_live);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        TestApp.logIn(login);

        // one live lesson (lesson 4, room 101) opens at once
        assertEquals("room101", goLive(main).getClassRoom().getPull());

        // two live lessons in different rooms: a chooser, its first row checked
        MainSteps.seed(data -> setStatus(data.getAsJsonArray("lessons"), 6, "1"));
        click(main, R.id.iv_go_live);
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestApp.shows(chooser.getWindow().getDecorView(), main.getString(R.string.chose_lesson)));
        // OK is pressed without touching the list, so the row checked by default is taken; it must
        // be the first, in room 101.
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> true);
        Curriculum first = (Curriculum) shadowOf(main).getNextStartedActivity().getSerializableExtra("lesson");
        assertEquals("room101", first.getClassRoom().getPull());

        // none live: 4038
        MainSteps.seed(data -> setStatus(data.getAsJsonArray("lessons"), 4, "2"));
        click(main, R.id.iv_go_live);
        TestApp.awaitToast(main.getString(R.string.no_living));

        // the screen turns while the lesson loads: the new screen opens it
        MainSteps.seed(data -> { });
        // The click is not followed by a looper run, so the lesson request is still pending when
        // recreate replaces the activity, and the started intent is read from the new instance.
        main.findViewById(R.id.iv_go_live).performClick();
        screen.recreate();
        TestApp.await(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        assertEquals(LessonLiveActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps go-live and waits for an activity to start; it asserts that the activity is
     * LessonLiveActivity and returns the Curriculum passed in the "lesson" extra, so callers can
     * check its room.
     */
    private static Curriculum goLive(Activity main)
    {
        click(main, R.id.iv_go_live);
        // A peek leaves the intent queued during the wait; getNextStartedActivity then removes it
        // so that the next case begins with an empty queue.
        TestApp.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonLiveActivity.class.getName(), live.getComponent().getClassName());
        return (Curriculum) live.getSerializableExtra("lesson");
    }

    /** A tap; the looper runs after it, as between a user's taps (ButterKnife ignores a second tap before). */
    private static void click(Activity main, int id)
    {
        main.findViewById(id).performClick();
        TestApp.await(() -> true);
    }

    /**
     * Edits the seeded JSON in place, setting status as a string property on every lesson whose id
     * matches; when no id matches, nothing changes.
     */
    private static void setStatus(Iterable<JsonElement> lessons, int id, String status)
    {
        for (JsonElement lesson : lessons)
        {
            if (lesson.getAsJsonObject().get("id").getAsInt() == id)
            {
                lesson.getAsJsonObject().addProperty("status", status);
            }
        }
    }
}
