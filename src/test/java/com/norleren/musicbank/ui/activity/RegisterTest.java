/*
 * Drives registration end to end through Screens, which keeps the activity stack so that each
 * follow pauses and stops the screen below. The mine-tab avatar opens login, and login's menu
 * opens the register screen. A commit there is rejected first with no code, then with the
 * agreement unchecked, and then accepted with the code the school server recorded for the phone.
 * The same activity then shows a password form: a five-character password starts nothing, while
 * six characters return to login with the phone filled in, and logging in there updates the
 * app-wide ID.
 */
package com.norleren.musicbank.ui.activity;

import android.widget.CheckBox;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest
{
    @Test
    public void registerANewPhoneThenSetPasswordAndLogIn() throws Exception
    {
        Screens screens = Screens.launchOnMineTab();
        click(screens.top(), R.id.riv_mine_header);
        LoginActivity login = screens.follow(LoginActivity.class);
        type(login, R.id.et_input_phone, "13700137000");
        shadowOf(login).clickMenuItem(R.id.menu_action_register);
        RegisterActivity register = screens.follow(RegisterActivity.class);
        // Typing before the phone field exists would fail on a null view, so the test waits until
        // findViewById returns it.
        TestApp.await(() -> register.findViewById(R.id.et_register_input_phone) != null);
        assertEquals("注册", text(register, R.id.tv_main_title_center));

        type(register, R.id.et_register_input_phone, "13700137000");
        click(register, R.id.bt_register_commit);
        TestApp.awaitToast("请输入验证码");
        click(register, R.id.tv_register_get_code);
        // The wait below requires the server's last code for this phone to equal the one CodeStore
        // holds, so the code typed next is the one the app will compare against.
        SchoolServer server = SchoolServer.start(SchoolServer.DEFAULT_PORT);
        TestApp.await(() -> server.lastCode("13700137000") != null
                && server.lastCode("13700137000").equals(CodeStore.getInstance().getCode()));
        type(register, R.id.et_register_input_code, server.lastCode("13700137000"));
        ((CheckBox) register.findViewById(R.id.cb_register_read_agree)).setChecked(false);
        click(register, R.id.bt_register_commit);
        TestApp.awaitToast("请先阅读并同意用户协议");
        click(register, R.id.cb_register_read_agree);
        click(register, R.id.bt_register_commit);

        // The password form appears in the same register activity, so the test waits for its
        // button to be shown rather than following a new screen.
        TestApp.await(() -> register.findViewById(R.id.bt_set_complete) != null
                && register.findViewById(R.id.bt_set_complete).isShown());
        type(register, R.id.et_set_password, "new12");
        type(register, R.id.et_set_password_second, "new12");
        click(register, R.id.bt_set_complete);
        // "new12" has five characters, and nothing being started shows the form kept the user
        // there; "new123" below passes.
        assertNull(Screens.started());
        type(register, R.id.et_set_password, "new123");
        type(register, R.id.et_set_password_second, "new123");
        click(register, R.id.bt_set_complete);
        LoginActivity again = screens.follow(LoginActivity.class);

        assertEquals("13700137000", text(again, R.id.et_input_phone));
        type(again, R.id.et_input_password, "new123");
        click(again, R.id.bt_login);
        TestApp.await(() -> MusicBankApp.ID == 3 && again.isFinishing());
    }
}
