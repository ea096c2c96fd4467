package com.norleren.musicbank.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.activity.LoginActivity;
import com.norleren.musicbank.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

import schoolapi.SchoolServer;

/** Steps the main-tab tests share. */
public final class MainSteps
{
    private MainSteps()
    {
    }

    /** Reseeds the stand-in server from a copy of stubs/school-data.json changed by edit (its school.data setting). */
    public static void seed(Consumer<JsonObject> edit) throws IOException
    {
        Path seed = Paths.get("stubs/school-data.json");
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("school-data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("school.data", file.toString());
        SchoolServer.start(8089).reset();
    }

    /** On the login screen this intent opens, logs in as the seeded student; the screen closes. */
    public static void logIn(Intent loginIntent)
    {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.et_input_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_input_password)).setText("abc123");
        login.findViewById(R.id.bt_login).performClick();
        TestApp.await(AppUtils::isLoggedIn);
        screen.pause().stop().destroy();
    }

    /** Swipes the list up to its end and waits until it holds count rows. */
    public static void scrollToEnd(RecyclerView list, int count)
    {
        list.scrollBy(0, 100000);
        TestApp.await(() -> list.getAdapter().getItemCount() == count);
    }
}
