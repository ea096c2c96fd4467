/*
 * Drives the order-commit screen through a whole sign-up. After logging in and signing up for a
 * course package through OrderSteps, it checks the package and price lines and the validation of
 * the student name and phone. It then commits once in the shop, which opens PaySuccessActivity,
 * and once for online pay, which opens ConfirmPaymentActivity with a new order id and the payable
 * amount. Both commits share one controller, so restart().resume() between them brings the same
 * screen back for the second pass. A last launch with no package must still refuse an empty
 * student.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommitOrderActivityTest
{
    @Test
    public void signUpCommitsInShopAndByWeChat() throws Exception
    {
        Activity main = OrderSteps.login();
        ActivityController<CommitOrderActivity> commit = OrderSteps.signUp(main);
        View page = commit.get().getWindow().getDecorView();
        // The payable line is the list price less the discount, 4800.00 − 820.00 = 3980.00, which
        // is the same figure later expected as pay_amount.
        for (String text : new String[] {"钢琴启蒙课程包", "13800138000", "¥4800.00", "-¥820.00", "应付款:¥3980.00"})
        {
            assertTrue(text, TestApp.shows(page, text));
        }
        // no student name yet: refused, and the student dialog opens again
        commit.get().findViewById(R.id.tv_commit_order).performClick();
        TestApp.awaitToast("请填写学员姓名和手机号");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A name with a three-digit phone passes the empty-field check but fails the phone format,
        // so a different toast is expected.
        OrderSteps.student("张三", "123");
        commit.get().findViewById(R.id.tv_commit_order).performClick();
        TestApp.awaitToast("请输入正确的手机号");
        OrderSteps.student("张三", "13800138000");
        assertTrue(TestApp.shows(page, "张三"));

        commit.get().findViewById(R.id.tv_commit_order).performClick();
        TestApp.await(() -> shadowOf(commit.get()).peekNextStartedActivity() != null);
        Intent paid = OrderSteps.next(commit, PaySuccessActivity.class).getIntent();
        assertEquals(1, paid.getIntExtra("course_package_id", 0));
        // Brings the commit screen back after PaySuccessActivity so the online-pay option can be
        // picked for a second order.
        commit.restart().resume();

        commit.get().findViewById(R.id.rb_online_pay).performClick();
        commit.get().findViewById(R.id.tv_commit_order).performClick();
        TestApp.await(() -> shadowOf(commit.get()).peekNextStartedActivity() != null);
        Intent pay = OrderSteps.next(commit, ConfirmPaymentActivity.class).getIntent();
        // The second commit must create its own order rather than reuse the in-shop one.
        assertNotEquals(paid.getIntExtra("order_id", 0), pay.getIntExtra("order_id", 0));
        // A delta of 0 demands the exact double, not a rounded one.
        assertEquals(3980.0, pay.getDoubleExtra("pay_amount", 0), 0);

        // opened with no package: a commit is checked like any other
        CommitOrderActivity bare = Robolectric.buildActivity(CommitOrderActivity.class, new Intent(main, CommitOrderActivity.class)).setup().get();
        bare.findViewById(R.id.tv_commit_order).performClick();
        TestApp.awaitToast("请填写学员姓名和手机号");
    }
}
