package com.norleren.musicbank.ui.activity;

import android.content.Context;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.ywim.IMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** A user who logged in on an earlier run: the app starts with the saved session, its IM not logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceChatReturningTest.Restarted.class)
public class ServiceChatReturningTest
{
    public static class Restarted extends MusicBankApp
    {
        @Override
        public void onCreate()
        {
            // what the login of the earlier run saved (AppUtils.saveUserSession)
            getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("phone", "13800138000")
                    .putInt("user_id", 1).commit();
            getSharedPreferences("ywim_prefs", Context.MODE_PRIVATE).edit().putString("user_id", "13800138000")
                    .putString("user_password", "saved").commit();
            super.onCreate();
        }
    }

    @Test
    public void onlineServiceLogsInToTheImFirst() throws Exception
    {
        MainActivity2 main = (MainActivity2) TestApp.launch();
        assertEquals(0, IMManager.getInstance().getLoginStateValue());
        ServiceChatTest.chooseOnline(main);
        ServiceChatTest.openChat();
    }
}
