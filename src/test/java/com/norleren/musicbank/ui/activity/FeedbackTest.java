/*
 * Logs in from the mine tab and opens the feedback screen from the intent it starts. An empty
 * submission must toast a request for content and keep the screen; a filled one must be thanked
 * and finish it. The helpers come from MineTest, and TestApp.started() supplies the intent the
 * screen is built from.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.widget.EditText;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norleren.musicbank.ui.fragment.MineTest.logIn;
import static com.norleren.musicbank.ui.fragment.MineTest.openMineTab;
import static com.norleren.musicbank.TestApp.started;
import static com.norleren.musicbank.ui.fragment.MineTest.tap;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest
{
    @Test
    public void emptyFeedbackRefusedThenSentAndThanked() throws Exception
    {
        Activity main = openMineTab();
        logIn(main);
        tap(main, R.id.civ_feedback);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started()).setup().get();

        tap(feedback, R.id.bt_feedback_commit);
        TestApp.awaitToast("请填写反馈内容");
        // The refusal must leave the screen open, or the second, filled submission would have no
        // screen to act on.
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("希望多开晚上的课");
        tap(feedback, R.id.bt_feedback_commit);
        TestApp.awaitToast("感谢您的反馈");
        // Finishing comes after the thanks toast, so it is awaited rather than asserted at once.
        TestApp.await(feedback::isFinishing);
    }
}
