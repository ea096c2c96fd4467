package com.norleren.musicbank;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import schoolapi.SchoolServer;

/**
 * Shared steps of the tests: the stand-in school server, the launcher, and waiting for the app's
 * background requests to come back to the main thread.
 */
public final class TestApp
{
    private TestApp()
    {
    }

    /** The stand-in server on the port the app's settings point at, freshly seeded. */
    public static SchoolServer server()
    {
        SchoolServer server = SchoolServer.start(8089);
        server.reset();
        return server;
    }

    /** Starts the server and opens the launcher, as the start command does. */
    public static Activity launch() throws Exception
    {
        server();
        return AppStart.launch();
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    public static void await(BooleanSupplier condition)
    {
        long end = System.currentTimeMillis() + 5000;
        while (true)
        {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean())
            {
                return;
            }
            if (System.currentTimeMillis() > end)
            {
                throw new AssertionError("timed out waiting");
            }
            try
            {
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast with this text. */
    public static void awaitToast(String text)
    {
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Whether a shown view under root displays this text. */
    public static boolean shows(View root, String text)
    {
        if (!root.isShown())
        {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()))
        {
            return true;
        }
        if (root instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            {
                if (shows(((ViewGroup) root).getChildAt(i), text))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
