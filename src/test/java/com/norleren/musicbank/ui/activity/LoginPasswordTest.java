/*
 * Logs in by password from the mine tab, whose header first shows the logged-out label. Five bad
 * tries each toast their own reason and leave the login screen open. The correct password sets
 * MusicBankApp.ID to 1, stores the phone in UserPrefs and logs into IMManager. After the finished
 * login is closed, the mine tab shows the masked phone.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.utils.UserPrefs;
import com.norleren.musicbank.ywim.IMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.norleren.musicbank.ui.activity.Screens.click;
import static com.norleren.musicbank.ui.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest
{
    @Test
    public void logInWithPasswordFromTheMineTab() throws Exception
    {
        Screens screens = Screens.launchOnMineTab();
        Activity main = screens.top();
        assertTrue(TestApp.shows(main.findViewById(R.id.tv_mine_name), "未登录"));
        click(main, R.id.riv_mine_header);
        LoginActivity login = screens.follow(LoginActivity.class);

        // Each row holds a phone, a password and the expected toast. The first three are format
        // checks (empty phone, ten-digit phone, empty password); the last two, an unregistered
        // phone and a wrong password, are answers from the server.
        String[][] tries = {
                {"", "abc123", "请输入手机号"},
                {"1380013800", "abc123", "请输入正确的手机号"},
                {"13800138000", "", "请输入密码"},
                {"13700137000", "abc123", "该手机号尚未注册"},
                {"13800138000", "abc999", "密码错误"},
        };
        for (String[] t : tries)
        {
            type(login, R.id.et_input_phone, t[0]);
            type(login, R.id.et_input_password, t[1]);
            click(login, R.id.bt_login);
            TestApp.awaitToast(t[2]);
        }
        assertTrue(!login.isFinishing());

        // The last try left the registered phone in its field, so only the password is retyped.
        type(login, R.id.et_input_password, "abc123");
        click(login, R.id.bt_login);
        TestApp.await(() -> MusicBankApp.ID == 1);
        assertEquals("13800138000", UserPrefs.getInstance().getPhone());
        assertEquals(1, IMManager.getInstance().getLoginStateValue());
        Activity back = screens.closeFinished();
        // The masked phone keeps the first three and last four digits, so 13800138000 becomes
        // 138****8000.
        assertTrue(TestApp.shows(back.findViewById(R.id.tv_mine_name), "138****8000"));
    }
}
