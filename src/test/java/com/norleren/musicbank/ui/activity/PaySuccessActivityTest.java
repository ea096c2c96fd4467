/*
 * Signs up for the first course package and commits an order, which leads to the pay-success
 * screen. Its detail button finishes that screen and opens the order, shown as unpaid and paid in
 * the shop. A second success screen is built from the same intent. Its finished button opens
 * package 1 by id alone, and signing up there reaches the commit page for the same package.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest
{
    @Test
    public void finishedOpensThePackageAndDetailsTheOrder() throws Exception
    {
        Activity main = OrderSteps.login();
        ActivityController<CommitOrderActivity> commit = OrderSteps.signUp(main);
        commit.get().findViewById(R.id.ll_student).performClick();
        OrderSteps.student("张三", "13800138000");
        commit.get().findViewById(R.id.tv_commit_order).performClick();
        // Committing reaches the server first. peekNextStartedActivity waits without taking the
        // intent, which OrderSteps.next then reads.
        TestApp.await(() -> shadowOf(commit.get()).peekNextStartedActivity() != null);
        ActivityController<PaySuccessActivity> success = OrderSteps.next(commit, PaySuccessActivity.class);
        // Kept so that a second success screen can be built after the first finishes.
        Intent shown = success.getIntent();

        success.get().findViewById(R.id.bt_examine_detail).performClick();
        assertTrue(success.get().isFinishing());
        Activity detail = OrderSteps.next(success, OrderDetailActivity.class).get();
        // The order detail loads asynchronously, so the test waits for the pay-in-shop text before
        // checking the status.
        TestApp.await(() -> TestApp.shows(detail.getWindow().getDecorView(), "到店支付"));
        assertTrue(TestApp.shows(detail.getWindow().getDecorView(), "未付款"));

        // The first success screen has finished, so the second button is tested on a fresh one.
        PaySuccessActivity again = Robolectric.buildActivity(PaySuccessActivity.class, shown).setup().get();
        again.findViewById(R.id.bt_pay_finished).performClick();
        ActivityController<CoursePackageDetailActivity> pack = OrderSteps.next(again, CoursePackageDetailActivity.class);
        assertEquals(1, pack.getIntent().getIntExtra("course_package_id", 0));
        // opened by id alone, the fetched package is the one signed up for
        TestApp.await(() -> TestApp.shows(pack.get().getWindow().getDecorView(), "钢琴启蒙课程包"));
        pack.get().findViewById(R.id.tv_course_detail_sign).performClick();
        ActivityController<CommitOrderActivity> order = OrderSteps.next(pack, CommitOrderActivity.class);
        assertTrue(TestApp.shows(order.get().getWindow().getDecorView(), "钢琴启蒙课程包"));
    }
}
