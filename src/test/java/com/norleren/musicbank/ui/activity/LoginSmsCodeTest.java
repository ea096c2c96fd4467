/*
 * Logs in with an SMS code after switching the login screen to code mode. Asking for a code
 * without a phone is refused. Asking with one makes the server issue a code that CodeStore also
 * holds, and turns the code button into a disabled countdown. An empty and a wrong code are then
 * refused before the issued code logs in user 1. In code mode the password field takes the code.
 */
package com.norleren.musicbank.ui.activity;

import android.widget.TextView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.store.CodeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolapi.SchoolServer;

import static com.norleren.musicbank.ui.activity.Screens.click;
import static com.norleren.musicbank.ui.activity.Screens.text;
import static com.norleren.musicbank.ui.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginSmsCodeTest
{
    @Test
    public void logInWithSmsCode() throws Exception
    {
        Screens screens = Screens.launchOnMineTab();
        click(screens.top(), R.id.riv_mine_header);
        LoginActivity login = screens.follow(LoginActivity.class);
        click(login, R.id.tv_login_code);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        assertTrue(TestApp.shows(login.getWindow().getDecorView(), "验证码登录"));

        click(login, R.id.tv_get_code);
        TestApp.awaitToast("请输入手机号");
        type(login, R.id.et_input_phone, "13800138000");
        click(login, R.id.tv_get_code);
        SchoolServer server = SchoolServer.start(SchoolServer.DEFAULT_PORT);
        TestApp.await(() -> server.lastCode("13800138000") != null
                && server.lastCode("13800138000").equals(CodeStore.getInstance().getCode()) && getCode.getText().toString().endsWith("s"));
        assertFalse(getCode.isEnabled());

        type(login, R.id.et_input_password, "");
        click(login, R.id.bt_login);
        TestApp.awaitToast("请输入验证码");
        String code = server.lastCode("13800138000");
        // Whichever of 000000 and 000001 differs from the issued code is typed, so the code is
        // certain to be wrong.
        type(login, R.id.et_input_password, code.equals("000000") ? "000001" : "000000");
        click(login, R.id.bt_login);
        TestApp.awaitToast("验证码错误");

        type(login, R.id.et_input_password, code);
        click(login, R.id.bt_login);
        TestApp.await(() -> MusicBankApp.ID == 1 && login.isFinishing());
        // closeFinished returns to the mine tab, whose name field must now show the masked phone.
        assertEquals("138****8000", text(screens.closeFinished(), R.id.tv_mine_name));
    }
}
