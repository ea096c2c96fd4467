package com.norleren.musicbank.ui;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norleren.musicbank.TestApp;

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

    /** Swipes the list up to its end and waits until it holds count rows. */
    public static void scrollToEnd(RecyclerView list, int count)
    {
        list.scrollBy(0, 100000);
        TestApp.await(() -> list.getAdapter().getItemCount() == count);
    }
}
