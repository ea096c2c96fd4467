package com.norleren.musicbank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norleren.musicbank.ui.activity.LoginActivity;
import com.norleren.musicbank.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import schoolapi.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    /** The next activity the app started (from any context). */
    public static Intent started()
    {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** On the login screen this intent opens, logs in as the seeded student; the screen closes. */
    public static void logIn(Intent loginIntent)
    {
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        ((EditText) login.get().findViewById(R.id.et_input_phone)).setText("13800138000");
        ((EditText) login.get().findViewById(R.id.et_input_password)).setText("abc123");
        login.get().findViewById(R.id.bt_login).performClick();
        await(() -> login.get().isFinishing() && AppUtils.isLoggedIn());
        // Robolectric leaves a finished activity running, where it would still get every error
        login.pause().stop().destroy();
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

    /**
     * A pull to refresh with no network, as the layout runs it: the spinner shows and the listener
     * is called; then the network comes back. Whether the spinner has stopped.
     */
    public static boolean offlinePullStops(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener)
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        NetworkInfo online = manager.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        layout.setRefreshing(true);
        listener.onRefresh();
        ShadowLooper.idleMainLooper();
        network.setActiveNetworkInfo(online);
        return !layout.isRefreshing();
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

    /** Writes a picture to the file, as a camera or gallery would: 2 x 2 red pixels, PNG. */
    public static File png(File file) throws Exception
    {
        try (FileOutputStream out = new FileOutputStream(file))
        {
            Bitmap.createBitmap(new int[]{Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
