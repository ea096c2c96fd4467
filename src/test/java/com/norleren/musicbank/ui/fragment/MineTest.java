/*
 * Covers the mine tab and provides helpers that other tests import. openMineTab launches the app
 * and selects the fourth tab, logIn taps the avatar and completes login through TestApp, and tap
 * idles the main looper before and after a click. The test checks that, logged out, each listed
 * entry starts login. After login the name shows the masked phone, and a long press on the
 * background lets the user pick an image, which is saved and then drawn. Contact service then
 * dials. Native graphics mode makes the pixels of the drawn bitmap readable.
 */
package com.norleren.musicbank.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.activity.LoginActivity;
import com.norleren.musicbank.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.norleren.musicbank.TestApp.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest
{
    /** Opens the launcher on its mine tab (read through its views: tab switching is another issue's). */
    public static Activity openMineTab() throws Exception
    {
        Activity main = TestApp.launch();
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(3).performClick();
        return main;
    }

    /** Taps the avatar of the mine tab and logs the seeded student in on the login screen it opens. */
    public static void logIn(Activity main)
    {
        tap(main, R.id.riv_mine_header);
        TestApp.logIn(started());
    }

    /** A tap; the views' click listeners take one tap per turn of the main looper. */
    public static void tap(Activity activity, int id)
    {
        // Idling before the click lets any earlier tap's pending looper work finish, so taps made
        // back to back are not dropped.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }


    @Test
    public void mineTabLoggedOutThenLoggedIn() throws Exception
    {
        Activity main = openMineTab();
        TextView name = main.findViewById(R.id.tv_mine_name);
        assertEquals("未登录", name.getText().toString());
        // Each of the five entries is tapped in turn and must start the login screen while no one
        // is logged in.
        for (int id : new int[]{R.id.riv_mine_header, R.id.civ_mine_courses, R.id.civ_listener_together, R.id.civ_feedback, R.id.civ_contact_service})
        {
            tap(main, id);
            assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        }

        logIn(main);
        // Once login completes, the name shows the phone with its middle four digits masked, so
        // 13800138000 becomes 138****8000.
        TestApp.await(() -> "138****8000".equals(name.getText().toString()));

        main.findViewById(R.id.iv_mine_bg).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent pick = started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The image written to this file is checked below for red at pixel 0,0.
        Uri photo = Uri.fromFile(TestApp.png(File.createTempFile("mine_bg", ".png")));
        // receiveResult feeds the pick result back as if the picker had returned this file; the
        // activity must store it as the photo path.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo.toString(), UserPrefs.getInstance().getPhotoPath());
        ImageView bg = main.findViewById(R.id.iv_mine_bg);
        TestApp.await(() -> bg.getDrawable() instanceof TransitionDrawable);
        // Layer 1 of the TransitionDrawable is the image that was loaded; layer 0 is what was
        // shown before the fade.
        Drawable shown = ((TransitionDrawable) bg.getDrawable()).getDrawable(1);
        assertEquals(Color.RED, ((GlideBitmapDrawable) shown).getBitmap().getPixel(0, 0));

        tap(main, R.id.civ_contact_service);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // With a user logged in, contact service dials instead of starting login.
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
