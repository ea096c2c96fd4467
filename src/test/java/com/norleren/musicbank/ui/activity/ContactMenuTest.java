/*
 * Exercises the three items of the main toolbar's contact popup. The call item's dialog shows the
 * service number, and its positive button starts a dial intent for it. The online item starts the
 * login screen while logged out and the chat activity once logged in. The listener item's
 * reservation dialog toasts success, then failure after the school server on port 8089 is started
 * and stopped. pick opens the popup through the toolbar menu and taps an item in the latest popup
 * window; reserve fills in and confirms the reservation dialog.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.alibaba.mobileim.StandInChattingActivity;
import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.MainSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactMenuTest
{
    @Test
    public void callChatAndReserve() throws Exception
    {
        Activity main = TestApp.launch();
        pick(main, R.id.menu_item_call);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestApp.shows(call.getWindow().getDecorView(), "客服电话:4001234567"));
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is true at once, so this await only serves as a pause before the started
        // intent is read.
        TestApp.await(() -> true);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        // online service: logged out, the login screen; logged in, the chat
        pick(main, R.id.menu_item_online);
        // The first pick, made while logged out, started the login screen; logging in through that
        // intent makes the second pick open the chat.
        TestApp.logIn(shadowOf(main).getNextStartedActivity());
        pick(main, R.id.menu_item_online);
        assertEquals(StandInChattingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        reserve(main);
        TestApp.awaitToast(main.getString(R.string.reservate_success));
        SchoolServer.start(8089).stop();
        reserve(main);
        TestApp.awaitToast(main.getString(R.string.reservate_fail));
    }

    private static void reserve(Activity main)
    {
        pick(main, R.id.menu_item_listener);
        // Each call takes the newest dialog, so the second reservation fills the dialog it just
        // opened, not the first one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reservation_phone)).setText("13700137000");
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
    }

    /** Opens the toolbar's contact menu and taps one of its items. */
    private static void pick(Activity main, int item)
    {
        ((Toolbar) main.findViewById(R.id.toolbar_main)).getMenu().performIdentifierAction(R.id.menu_action_contact, 0);
        // The menu action shows a popup window, so the item is looked up in the application's
        // latest popup rather than in the activity's own views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        // As after the call click, this gives the tap's effects a chance to run before the caller
        // checks them.
        TestApp.await(() -> true);
    }
}
