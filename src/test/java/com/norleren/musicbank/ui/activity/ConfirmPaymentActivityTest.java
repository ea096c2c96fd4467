/*
 * Follows an online-pay order to the payment confirmation screen, which must show the order number
 * and 3980.00. Tapping pay must log a prepay id under the WXAPI tag and finish the screen, while a
 * freshly loaded order detail still reads unpaid. After the school server is started and stopped,
 * a second pay attempt built from the same intent targets the same order, toasts a failure and
 * keeps the screen open.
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
import org.robolectric.shadows.ShadowLog;

import schoolapi.SchoolServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfirmPaymentActivityTest
{
    @Test
    public void payByWeChatLeavesTheOrderUnpaid() throws Exception
    {
        Activity main = OrderSteps.login();
        ActivityController<CommitOrderActivity> commit = OrderSteps.signUp(main);
        // The student row is tapped to open the student dialog, whereas the commit test reaches
        // that dialog through a refused commit.
        commit.get().findViewById(R.id.ll_student).performClick();
        OrderSteps.student("张三", "13800138000");
        commit.get().findViewById(R.id.rb_online_pay).performClick();
        commit.get().findViewById(R.id.tv_commit_order).performClick();
        TestApp.await(() -> shadowOf(commit.get()).peekNextStartedActivity() != null);
        ActivityController<ConfirmPaymentActivity> pay = OrderSteps.next(commit, ConfirmPaymentActivity.class);
        Intent intent = pay.getIntent();
        View page = pay.get().getWindow().getDecorView();
        assertTrue(TestApp.shows(page, intent.getStringExtra("order_no")));
        assertTrue(TestApp.shows(page, "3980.00"));

        // pay parameters come back, the signed request goes to the WeChat stand-in, which never pays
        pay.get().findViewById(R.id.bt_go_pay).performClick();
        TestApp.await(pay.get()::isFinishing);
        assertTrue(ShadowLog.getLogsForTag("WXAPI").get(0).msg.contains("prepay id wx"));
        // The order detail is loaded by the order id that the commit screen put in the payment
        // intent.
        Intent open = new Intent(main, OrderDetailActivity.class).putExtra("order_id", intent.getIntExtra("order_id", 0));
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // Paying does not mark the order paid, so the detail must come to read 未付款.
        TestApp.await(() -> TestApp.shows(detail.getWindow().getDecorView(), "未付款"));

        SchoolServer.start(SchoolServer.DEFAULT_PORT).stop();
        // Reuses the first payment intent, so the failing attempt is made on the same order.
        ConfirmPaymentActivity again = Robolectric.buildActivity(ConfirmPaymentActivity.class, intent).setup().get();
        again.findViewById(R.id.bt_go_pay).performClick();
        TestApp.awaitToast("支付失败");
        assertFalse(again.isFinishing());
    }
}
