package com.norleren.musicbank.ui.activity;

import android.app.Activity;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.store.CodeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schoolapi.SchoolServer;

import static com.norleren.musicbank.ui.activity.Screens.click;
import static com.norleren.musicbank.ui.activity.Screens.text;
import static com.norleren.musicbank.ui.activity.Screens.type;
import static org.junit.Assert.assertEquals;

/**
 * Starts on the Mine tab, logs in through the screen that tapping the header opens, then reaches
 * the personal info and change phone screens. Verifying the original phone with a code turns the
 * button into the confirm step and empties the field. Get-code is then tried with an empty number
 * and a malformed one, after which a new phone is bound. The personal info screen must show the
 * new number once the change screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest
{
    @Test
    public void changePhoneFromPersonalInfo() throws Exception
    {
        Screens screens = Screens.launchOnMineTab();
        click(screens.top(), R.id.riv_mine_header);
        LoginActivity login = screens.follow(LoginActivity.class);
        type(login, R.id.et_input_phone, "13800138000");
        type(login, R.id.et_input_password, "abc123");
        click(login, R.id.bt_login);
        TestApp.await(login::isFinishing);
        click(screens.closeFinished(), R.id.riv_mine_header);
        PersonInfoActivity info = screens.follow(PersonInfoActivity.class);
        TestApp.await(() -> TestApp.shows(info.findViewById(R.id.tv_phone), "13800138000"));

        click(info, R.id.ll_change_phone);
        ChangePhoneActivity change = screens.follow(ChangePhoneActivity.class);
        assertEquals("13800138000", text(change, R.id.et_original_phone));
        // No code has been typed yet, so this must fail with the wrong-code toast.
        click(change, R.id.bt_bind_new_phone);
        TestApp.awaitToast("验证码错误");
        codeFor(change, "13800138000");
        click(change, R.id.bt_bind_new_phone);
        // Passing the check switches the screen to binding the new number and clears the field for
        // it.
        assertEquals("确认绑定", text(change, R.id.bt_bind_new_phone));
        assertEquals("", text(change, R.id.et_original_phone));

        click(change, R.id.tv_change_get_code);
        TestApp.awaitToast("请输入手机号");
        type(change, R.id.et_original_phone, "12345");
        click(change, R.id.tv_change_get_code);
        TestApp.awaitToast("请输入正确的手机号");
        // This waits for the get-code button to show its starting label again before another code
        // is requested.
        TestApp.await(() -> "获取验证码".equals(text(change, R.id.tv_change_get_code)));
        type(change, R.id.et_original_phone, "13600136000");
        codeFor(change, "13600136000");
        click(change, R.id.bt_bind_new_phone);
        TestApp.await(change::isFinishing);
        Activity back = screens.closeFinished();
        assertEquals("13600136000", text(back, R.id.tv_phone));
    }

    /** Gets the code for the phone in the field and types it in, as read from the server's log. */
    private static void codeFor(Activity change, String phone)
    {
        click(change, R.id.tv_change_get_code);
        SchoolServer server = SchoolServer.start(SchoolServer.DEFAULT_PORT);
        // Waiting until the app's CodeStore matches the server's logged code ensures the reply has
        // arrived before the code is typed.
        TestApp.await(() -> server.lastCode(phone) != null && server.lastCode(phone).equals(CodeStore.getInstance().getCode()));
        type(change, R.id.et_change_input_code, server.lastCode(phone));
    }
}
