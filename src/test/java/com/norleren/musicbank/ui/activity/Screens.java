package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The activity stack as Android runs it for the account tests: the screen the app starts is opened
 * over the current one, which pauses and stops; a finished screen is closed and the one below comes back.
 */
final class Screens
{
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts the stand-in server and opens the launcher on its mine tab. */
    static Screens launchOnMineTab() throws Exception
    {
        TestApp.server();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Screens screens = new Screens();
        screens.stack.push(Robolectric.buildActivity(MainActivity2.class, intent).setup());
        Activity main = screens.top();
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(3).performClick();
        TestApp.await(() -> main.findViewById(R.id.tv_mine_name).isShown());
        return screens;
    }

    Activity top()
    {
        return stack.peek().get();
    }

    /** Opens the activity the app has just started; it must be of this class. */
    <T extends Activity> T follow(Class<T> cls)
    {
        TestApp.await(() -> started() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.peek();
        below.pause();
        ActivityController<T> opened = Robolectric.buildActivity(cls, intent).setup();
        below.stop();
        stack.push(opened);
        return opened.get();
    }

    /** Closes the top activity, which must have finished, and brings back the one below. */
    Activity closeFinished()
    {
        ActivityController<? extends Activity> closed = stack.pop();
        assertTrue(closed.get().isFinishing());
        closed.pause();
        stack.peek().restart().resume();
        closed.stop().destroy();
        return top();
    }

    /** The activity the app has started and nobody has opened yet, or null. */
    static Intent started()
    {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text)
    {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id)
    {
        View view = activity.findViewById(id);
        assertTrue(view.isShown());
        view.performClick();
        // Butter Knife's listeners take one click per frame
        ShadowLooper.idleMainLooper();
    }
}
