/*
 * Follows one unpaid WeChat order through its detail screen. The order is created through the API,
 * opened from the first row of the all tab, and its fields and buttons are checked. Paying starts
 * the confirm-payment screen with the order's id. Cancelling asks for confirmation, and the order
 * then shows as cancelled on both the detail and the list. The same button then deletes the order:
 * the detail closes, and the all tab drops back to the two seeded orders.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.fragment.AllOrdersFragment;
import com.norleren.musicbank.ui.fragment.WaitpayOrdersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest
{
    @Test
    public void cancelThenDeleteAnUnpaidOrder() throws Exception
    {
        Activity main = OrderSteps.login();
        int id = OrderSteps.orders(1, "WECHATAPP").get(0);
        main.findViewById(R.id.civ_my_orders).performClick();
        ActivityController<MyOrderActivity> orders = OrderSteps.next(main, MyOrderActivity.class);
        // The unpaid tab's count of 1 and the all tab's count of 3 (two seeded plus this one) show
        // the new order is listed. Row 0 is the newest.
        OrderSteps.list(orders.get(), WaitpayOrdersFragment.class, 1);
        OrderSteps.row(OrderSteps.list(orders.get(), AllOrdersFragment.class, 3), 0).performClick();
        ActivityController<OrderDetailActivity> detail = OrderSteps.next(orders, OrderDetailActivity.class);
        View page = detail.get().getWindow().getDecorView();
        for (String text : new String[] {"未付款", "钢琴启蒙课程包", "张三", "微信支付", "¥3980.00", "取消订单", "立即付款"})
        {
            assertTrue(text, TestApp.shows(page, text));
        }
        detail.get().findViewById(R.id.tv_order_detail_pay).performClick();
        Intent pay = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(ConfirmPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getIntExtra("order_id", 0));

        detail.get().findViewById(R.id.tv_order_detail_cancel).performClick();
        // The cancel tap opens an AlertDialog; ShadowDialog hands back the one shown last.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestApp.shows(dialog.getWindow().getDecorView(), "确定要取消这个订单吗?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.awaitToast("订单已取消");
        assertTrue(TestApp.shows(page, "已取消") && TestApp.shows(page, "删除订单") && !TestApp.shows(page, "立即付款"));
        // my orders, below, heard of it through Dispatcher2
        OrderSteps.list(orders.get(), WaitpayOrdersFragment.class, 0);
        assertTrue(TestApp.shows(OrderSteps.row(OrderSteps.list(orders.get(), AllOrdersFragment.class, 3), 0), "已取消"));

        // After the cancel, the same view is the delete button, and deleting closes the detail
        // screen.
        detail.get().findViewById(R.id.tv_order_detail_cancel).performClick();
        TestApp.await(detail.get()::isFinishing);
        detail.pause().stop().destroy();
        // Restarting and resuming the list screen stands in for coming back to it once the detail
        // screen is gone.
        orders.restart().resume();
        assertTrue(TestApp.shows(OrderSteps.list(orders.get(), AllOrdersFragment.class, 2), "已付款"));
    }
}
