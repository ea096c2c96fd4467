package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.provider.MediaStore;

import com.norleren.musicbank.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import schoolapi.SchoolServer;

import static com.norleren.musicbank.ui.fragment.MineTest.logIn;
import static com.norleren.musicbank.ui.fragment.MineTest.openMineTab;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoFailureTest
{
    @Test
    public void failedUpdateAndUploadSaySoAndCloseTheProgress() throws Exception
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(PersonInfoTest.MediaScanner.class, MediaStore.AUTHORITY);
        Activity main = openMineTab();
        logIn(main);
        PersonInfoActivity info = PersonInfoTest.open(main).get();
        SchoolServer.start(SchoolServer.DEFAULT_PORT).stop();

        ProgressDialog progress = PersonInfoTest.submit(info);
        TestApp.awaitToast("Failed to connect to /127.0.0.1:8089");
        assertFalse(progress.isShowing());

        ShadowToast.reset();
        // Item 1 takes a photo, so this submit has an avatar to upload.
        PersonInfoTest.newAvatar(info, 1);
        ProgressDialog uploading = PersonInfoTest.submit(info);
        TestApp.awaitToast("头像上传失败");
        assertFalse(uploading.isShowing());
        assertFalse(info.isFinishing());
    }
}
