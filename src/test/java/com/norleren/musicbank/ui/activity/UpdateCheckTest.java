/*
 * Checks the update prompt shown at launch. When the seeded version equals the app's, no alert
 * appears within 1.5 seconds. After version 2 is seeded and the app is launched again, a dialog
 * titled with the app name and containing the release notes appears, and its positive button
 * starts a VIEW intent for the apk on the local server.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.norleren.musicbank.AppStart;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.MainSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest
{
    @Test
    public void aHigherVersionOffersTheUpdateTheSameOneNothing() throws Exception
    {
        // the seeded version "1" is the app's versionCode
        TestApp.launch();
        // No event marks a dialog that never comes, so the test lets a fixed 1500 ms of wall time
        // pass before asserting none was shown.
        long end = System.currentTimeMillis() + 1500;
        TestApp.await(() -> System.currentTimeMillis() > end);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        MainSteps.seed(data -> data.getAsJsonObject("appVersion").addProperty("version", "2"));
        Activity main = AppStart.launch();
        TestApp.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("学院派", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("首个版本"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Awaiting a condition that is already true gives TestApp.await one pass, so the intent
        // the click started can be read.
        TestApp.await(() -> true);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1:8089/fir/musicbank.apk", open.getDataString());
    }
}
