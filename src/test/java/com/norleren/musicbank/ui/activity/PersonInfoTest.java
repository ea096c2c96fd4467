/*
 * Checks editing the profile: loading it, changing fields, picking a birth date and replacing the
 * avatar, then seeing the changes after reopening. A submit with a new avatar uploads it.
 * MusicBankApp.AVATAR then holds the server URL, whose bytes must equal the cropped file. A later
 * submit without one leaves that URL alone. The static helpers open the screen, run the
 * pick-or-capture and crop exchange through Robolectric results, and submit. MediaScanner stands
 * in for the media provider, so the camera path can get a file Uri.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.global.MusicBankApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.norleren.musicbank.ui.fragment.MineTest.logIn;
import static com.norleren.musicbank.ui.fragment.MineTest.openMineTab;
import static com.norleren.musicbank.TestApp.started;
import static com.norleren.musicbank.ui.fragment.MineTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest
{
    @Test
    public void editProfileWithNewAvatar() throws Exception
    {
        // External storage must count as mounted for the photo files the helpers write there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Activity main = openMineTab();
        logIn(main);
        ActivityController<PersonInfoActivity> screen = open(main);
        PersonInfoActivity info = screen.get();
        assertEquals("小乐", text(info, R.id.et_nick));
        assertEquals("杭州市西湖区文三路 100 号", text(info, R.id.et_adress));
        assertTrue(((RadioButton) info.findViewById(R.id.rb_woman)).isChecked());

        ((EditText) info.findViewById(R.id.et_nick)).setText("乐乐");
        ((EditText) info.findViewById(R.id.et_name)).setText("李乐");
        ((EditText) info.findViewById(R.id.et_adress)).setText("杭州");
        tap(info, R.id.ll_change_birth);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0: (2001, 1, 3) is 3 February, shown as "2001-2-3".
        // After a reload from the server it reads "2001-02-03".
        date.updateDate(2001, 1, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2001-2-3", text(info, R.id.tv_birth));
        byte[] avatar = newAvatar(info, 0);
        submit(info);
        TestApp.awaitToast("个人信息已更新");
        assertTrue(info.isFinishing());
        screen.pause().stop().destroy();
        assertEquals(3, started().getIntExtra("fragment_index", -1));
        String url = MusicBankApp.AVATAR;
        assertTrue(url.startsWith("http://127.0.0.1:8089/musicbank/avatar/1_"));
        // Fetches the uploaded avatar from the server and compares its bytes with the cropped
        // file.
        try (InputStream in = new URL(url).openStream())
        {
            assertArrayEquals(avatar, in.readAllBytes());
        }

        // Reopening loads the profile from the server again, so these values show what was saved.
        screen = open(main);
        info = screen.get();
        assertEquals("乐乐", text(info, R.id.et_nick));
        assertEquals("李乐", text(info, R.id.et_name));
        assertEquals("2001-02-03", text(info, R.id.tv_birth));
        assertEquals("杭州", text(info, R.id.et_adress));
        assertTrue(((RadioButton) info.findViewById(R.id.rb_woman)).isChecked());
        info.findViewById(R.id.rb_man).performClick();
        submit(info);
        TestApp.await(info::isFinishing);
        // This submit had no new avatar, so the stored URL stays the one from the first upload.
        assertEquals(url, MusicBankApp.AVATAR);
        screen.pause().stop().destroy();
        assertTrue(((RadioButton) open(main).get().findViewById(R.id.rb_man)).isChecked());
    }

    /** Taps the avatar on the mine tab; the profile screen it opens, loaded. */
    static ActivityController<PersonInfoActivity> open(Activity main)
    {
        // Tapping the mine tab's avatar starts the profile screen, which is built from the started
        // intent.
        tap(main, R.id.riv_mine_header);
        ActivityController<PersonInfoActivity> screen = Robolectric.buildActivity(PersonInfoActivity.class, started()).setup();
        // The phone field is filled only once the profile has loaded, so the wait serves as the
        // load signal.
        TestApp.await(() -> text(screen.get(), R.id.tv_phone).equals("13800138000"));
        return screen;
    }

    /** Picks (item 0) or takes (item 1) a photo in the header's dialog, and crops it as the system's crop screen does. */
    static byte[] newAvatar(Activity info, int item) throws Exception
    {
        tap(info, R.id.rv_header);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        ShadowLooper.idleMainLooper();
        Intent get = started();
        Intent result = new Intent();
        // The camera intent names an output Uri, and the test writes a PNG there. A pick instead
        // returns the PNG's Uri as the result data.
        if (get.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE))
        {
            TestApp.png(new File(((Uri) get.getParcelableExtra("output")).getPath()));
        }
        else
        {
            result.setData(Uri.fromFile(TestApp.png(new File(Environment.getExternalStorageDirectory(), "p.png"))));
        }
        shadowOf(info).receiveResult(get, Activity.RESULT_OK, result);
        Intent crop = started();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File out = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        // Copies the crop's input to its output Uri, as the crop screen would. Files.copy throws
        // if the output file already exists.
        Files.copy(new File(crop.getData().getPath()).toPath(), out.toPath());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Returns the cropped bytes so the caller can compare them with what the server stores.
        return Files.readAllBytes(out.toPath());
    }

    /** Taps submit; returns its progress dialog, shown. */
    static ProgressDialog submit(Activity info)
    {
        // Runs pending main-looper work before the tap.
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.bt_submit).performClick();
        // The progress dialog is the dialog shown last once submit is tapped; it must be showing
        // straight away.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        return progress;
    }

    /** The media provider's part in a camera intent: scanning its output file leaves it a file. */
    public static class MediaScanner extends ContentProvider
    {
        /**
         * Answers any call with a Bundle whose EXTRA_STREAM is a file Uri for the path in arg.
         */
        @Override public Bundle call(String method, String arg, Bundle extras)
        {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        /**
         * Returning true marks the provider as loaded; the other methods are stubs.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Reads a TextView's text as a String; the id must name a TextView or the cast throws.
     */
    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
