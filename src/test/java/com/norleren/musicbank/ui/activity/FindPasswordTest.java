/*
 * Walks the forgotten-password flow. With a phone typed on the login screen, the find screen opens
 * with that phone prefilled and refuses a commit without a code. It requests a voice code through
 * a confirm dialog, rejects a wrong code and accepts the server's. It then switches in place to
 * setting a password, refuses two different entries, and on matching ones returns to login, where
 * the new password logs in user 1. Screens builds each newly started screen through follow; a null
 * from started() shows that nothing was launched.
 */
package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.store.CodeStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import schoolapi.SchoolServer;

import static com.norleren.musicbank.ui.activity.Screens.click;
import static com.norleren.musicbank.ui.activity.Screens.text;
import static com.norleren.musicbank.ui.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest
{
    @Test
    public void findPasswordByVoiceCodeThenSetItAndLogIn() throws Exception
    {
        Screens screens = Screens.launchOnMineTab();
        click(screens.top(), R.id.riv_mine_header);
        LoginActivity login = screens.follow(LoginActivity.class);
        type(login, R.id.et_input_phone, "13800138000");
        click(login, R.id.tv_forgot_password);
        RegisterActivity find = screens.follow(RegisterActivity.class);
        // The find form is awaited before its fields are read, since the checks below depend on it
        // being in place.
        TestApp.await(() -> find.findViewById(R.id.et_find_input_phone) != null);
        assertEquals("找回密码", text(find, R.id.tv_main_title_center));
        assertEquals("13800138000", text(find, R.id.et_find_input_phone));

        click(find, R.id.bt_find_commit);
        TestApp.awaitToast("请输入验证码");
        click(find, R.id.tv_find_voice_code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SchoolServer server = SchoolServer.start(SchoolServer.DEFAULT_PORT);
        // Waiting until the server's last code for the phone equals the one CodeStore holds
        // ensures the app has the code before any code is typed.
        TestApp.await(() -> server.lastCode("13800138000") != null
                && server.lastCode("13800138000").equals(CodeStore.getInstance().getCode()));
        String code = server.lastCode("13800138000");
        // Picks whichever of 000000 and 000001 differs from the real code, so the typed code is
        // certain to be wrong.
        type(find, R.id.et_find_input_code, code.equals("000000") ? "000001" : "000000");
        click(find, R.id.bt_find_commit);
        TestApp.awaitToast("验证码错误");
        type(find, R.id.et_find_input_code, code);
        click(find, R.id.bt_find_commit);

        // The same RegisterActivity swaps to the set-password form, so the test waits for its
        // complete button to show.
        TestApp.await(() -> find.findViewById(R.id.bt_set_complete) != null
                && find.findViewById(R.id.bt_set_complete).isShown());
        assertEquals("设置密码", text(find, R.id.tv_main_title_center));
        type(find, R.id.et_set_password, "abc456");
        type(find, R.id.et_set_password_second, "abc457");
        click(find, R.id.bt_set_complete);
        // Two differing passwords must not move on: no new screen has been started.
        assertNull(Screens.started());
        type(find, R.id.et_set_password_second, "abc456");
        click(find, R.id.bt_set_complete);
        LoginActivity again = screens.follow(LoginActivity.class);

        assertEquals("13800138000", text(again, R.id.et_input_phone));
        type(again, R.id.et_input_password, "abc456");
        click(again, R.id.bt_login);
        // MusicBankApp.ID becomes the logged-in user's id, 1 for this phone, and the login screen
        // closes on success.
        TestApp.await(() -> MusicBankApp.ID == 1 && again.isFinishing());
    }
}
