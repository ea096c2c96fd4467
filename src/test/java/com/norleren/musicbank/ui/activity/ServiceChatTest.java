/*
 * Opens the customer-service chat through the toolbar's contact menu and its "online" popup item.
 * The first choice, made while logged out, starts the login screen, which TestApp.logIn completes.
 * The second choice starts the IM chat activity, and the test checks that activity's title and its
 * back button. chooseOnline and openChat are static so that ServiceChatReturningTest can reuse
 * them.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.mobileim.StandInChattingActivity;
import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceChatTest
{
    @Test
    public void onlineServiceOpensTheChatWithTheAppsTitle() throws Exception
    {
        MainActivity2 main = (MainActivity2) TestApp.launch();
        chooseOnline(main);
        // The intent started by the logged-out choice is handed to TestApp.logIn, and the menu is
        // then chosen again with a session.
        TestApp.logIn(TestApp.started());
        chooseOnline(main);
        Activity chat = openChat();
        assertEquals("学院派", ((TextView) chat.findViewById(R.id.tv_chatting_title)).getText().toString());
        chat.findViewById(R.id.iv_chatting_back).performClick();
        assertTrue(chat.isFinishing());
    }

    /** Toolbar menu "联系我们", then "online" in its popup. */
    static void chooseOnline(MainActivity2 main)
    {
        shadowOf(main).clickMenuItem(R.id.menu_action_contact);
        // The popup is read as the latest PopupWindow the application has shown, so this must run
        // right after the menu click opens it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_item_online).performClick();
    }

    /** The IM stand-in's chat screen the app has started. */
    static Activity openChat()
    {
        // The chat starts only after asynchronous steps, so the test waits with a peek, which
        // leaves the intent queued, then takes it with getNextStartedActivity so that later reads
        // no longer see it.
        TestApp.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StandInChattingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StandInChattingActivity.class, intent).setup().get();
    }
}
