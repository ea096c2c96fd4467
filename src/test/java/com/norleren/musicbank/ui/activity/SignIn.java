package com.norleren.musicbank.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Logging in on the login screen the app has just opened, as a user types it. */
final class SignIn
{
    private SignIn()
    {
    }

    static void as(String phone, String password)
    {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        ((EditText) login.get().findViewById(R.id.et_input_phone)).setText(phone);
        ((EditText) login.get().findViewById(R.id.et_input_password)).setText(password);
        login.get().findViewById(R.id.bt_login).performClick();
        TestApp.await(() -> login.get().isFinishing() && AppUtils.isLoggedIn());
        // Robolectric leaves a finished activity running, where it would still get every error
        login.pause().stop().destroy();
    }
}
