/*
 * Logs in with a voice code. In code mode, tapping tv_forgot_password brings up a dialog saying
 * the code will come by phone call. Confirming it makes the server issue a code that CodeStore
 * also holds. Typing that code logs in user 2, and the mine tab shows the masked phone.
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
import static com.norleren.musicbank.ui.activity.Screens.type;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginVoiceCodeTest
{
    @Test
    public void logInWithVoiceCode() throws Exception
    {
        Screens screens = Screens.launchOnMineTab();
        click(screens.top(), R.id.riv_mine_header);
        LoginActivity login = screens.follow(LoginActivity.class);
        click(login, R.id.tv_login_code);
        type(login, R.id.et_input_phone, "13900139000");
        // In password mode this view opens the find-password screen; after the switch to code mode
        // it requests a voice code instead.
        click(login, R.id.tv_forgot_password);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestApp.shows(dialog.getWindow().getDecorView(), "我们将通过电话告诉您验证码，请注意接听"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SchoolServer server = SchoolServer.start(SchoolServer.DEFAULT_PORT);
        TestApp.await(() -> server.lastCode("13900139000") != null
                && server.lastCode("13900139000").equals(CodeStore.getInstance().getCode()));

        type(login, R.id.et_input_password, server.lastCode("13900139000"));
        click(login, R.id.bt_login);
        // This phone belongs to a different account than 13800138000, so the expected id is 2.
        TestApp.await(() -> MusicBankApp.ID == 2 && login.isFinishing());
        assertTrue(TestApp.shows(screens.closeFinished().findViewById(R.id.tv_mine_name), "139****9000"));
    }
}
