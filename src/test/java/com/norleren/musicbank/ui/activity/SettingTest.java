/*
 * Walks the settings screen of a logged-in user, using MineTest's helpers to open the tab, log in
 * and tap with the main looper idled. Person info starts its activity. The first version check
 * reports the app as current; once the school server serves a data file with version 2, the check
 * shows an update dialog whose positive button starts a VIEW intent for the apk. About loads its
 * page in a WebView. Logout asks for confirmation, finishes settings and puts the mine tab back to
 * its logged-out name.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import schoolapi.SchoolServer;

import static com.norleren.musicbank.ui.fragment.MineTest.logIn;
import static com.norleren.musicbank.ui.fragment.MineTest.openMineTab;
import static com.norleren.musicbank.TestApp.started;
import static com.norleren.musicbank.ui.fragment.MineTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest
{
    @Test
    public void settingsCheckVersionAboutAndLogOut() throws Exception
    {
        Activity main = openMineTab();
        logIn(main);
        shadowOf(main).clickMenuItem(R.id.menu_action_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started()).setup().get();

        tap(setting, R.id.civ_person_info);
        assertEquals(PersonInfoActivity.class.getName(), started().getComponent().getClassName());

        tap(setting, R.id.civ_check_version);
        TestApp.awaitToast("已是最新版本");
        // fir serves version 2 from here on: a data file like the seed with a higher version
        Path data = Files.createTempFile("school", ".json");
        // The seed is copied with only its version text changed from "1" to "2"; replace matches
        // the exact characters, including the space after the colon, so a differently formatted
        // seed would keep version 1 and no dialog would appear.
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs/school-data.json")), "UTF-8")
                .replace("\"version\": \"1\"", "\"version\": \"2\"").getBytes("UTF-8"));
        // The property names the temporary file, and the server is reset right after, so the next
        // version check is answered from version 2.
        System.setProperty("school.data", data.toString());
        SchoolServer.start(SchoolServer.DEFAULT_PORT).reset();
        tap(setting, R.id.civ_check_version);
        TestApp.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版改进\n首个版本", shadowOf(update).getMessage().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the button's handler start the install intent before it is
        // read.
        ShadowLooper.idleMainLooper();
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("http://127.0.0.1:8089/fir/musicbank.apk", install.getDataString());

        tap(setting, R.id.civ_about_musicpie);
        Activity about = Robolectric.buildActivity(AboutActivity.class, started()).setup().get();
        assertEquals("https://api.company.example/common/v2/others/about_us",
                shadowOf((WebView) about.findViewById(R.id.wv_about_us)).getLastLoadedUrl());

        tap(setting, R.id.bt_logout);
        // The logout confirmation is the support-library AlertDialog, unlike the framework one
        // used for the update, so it is taken from ShadowDialog rather than ShadowAlertDialog.
        android.support.v7.app.AlertDialog logout = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        TestApp.awaitToast("已退出登录");
        assertTrue(setting.isFinishing());
        // The name is read from the main activity's mine tab, which must refresh by the time
        // settings has finished.
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString());
    }
}
