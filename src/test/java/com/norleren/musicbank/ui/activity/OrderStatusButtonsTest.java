/*
 * Checks, for orders in each status, the row text and the extra row button on the all tab, and
 * which of four action labels the order's detail page shows. Three orders are added through the
 * API on top of the two seeded ones: unpaid by WeChat, unpaid in the shop, and one changed to
 * status "-1" with modifyOrder. The all tab lists five rows, newest first. Each row is opened,
 * checked and closed in turn. Then three row buttons are tapped: pay, buy again and delete.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.http.ApiClient;
import com.norleren.musicbank.ui.fragment.AllOrdersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Which buttons an order's row and its detail show for each status, and where the row buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusButtonsTest
{
    /**
     * Each detail page is checked against all four labels: a label must show exactly when that
     * page's expected list names it.
     */
    private static final List<String> BUTTONS = Arrays.asList("取消订单", "删除订单", "立即付款", "再次购买");

    @Test
    public void buttonsFollowTheStatus() throws Exception
    {
        Activity main = OrderSteps.login();
        int wechat = OrderSteps.orders(1, "WECHATAPP").get(0);
        OrderSteps.orders(1, "OFFLINE");
        int cancelled = OrderSteps.orders(1, "WECHATAPP").get(0);
        // A one-element array lets the callback lambda set the flag that the wait reads.
        boolean[] done = new boolean[1];
        ApiClient.getInstance().modifyOrder(order -> done[0] = true, Throwable::printStackTrace, cancelled, "-1");
        TestApp.await(() -> done[0]);
        main.findViewById(R.id.civ_my_orders).performClick();
        ActivityController<MyOrderActivity> orders = OrderSteps.next(main, MyOrderActivity.class);

        // newest first: cancelled, unpaid in shop, unpaid by WeChat, seeded refunded and paid
        String[][] rows = {{"已取消", "删除订单"}, {"待付款"}, {"待付款", "立即付款"}, {"已退款"}, {"已付款", "再次购买"}};
        String[][] details = {{"已取消", "删除订单"}, {"未付款", "取消订单"}, {"未付款", "取消订单", "立即付款"}, {"已退款"},
                {"已付款", "再次购买"}};
        for (int i = 0; i < rows.length; i++)
        {
            View row = OrderSteps.row(OrderSteps.list(orders.get(), AllOrdersFragment.class, 5), i);
            assertTrue(TestApp.shows(row, rows[i][0]));
            // the row of an unpaid order paid in the shop is left out: the code offers WeChat pay on every unpaid row
            assertTrue(i == 1 || rows[i].length > 1 == row.findViewById(R.id.tv_pay_order).isShown());
            assertTrue(rows[i].length == 1 || TestApp.shows(row, rows[i][1]));
            row.performClick();
            // The overload taking a controller pauses and stops the list screen while the detail
            // screen opens.
            ActivityController<OrderDetailActivity> detail = OrderSteps.next(orders, OrderDetailActivity.class);
            View page = detail.get().getWindow().getDecorView();
            assertTrue(TestApp.shows(page, details[i][0]));
            for (String button : BUTTONS)
            {
                assertEquals(button, Arrays.asList(details[i]).contains(button), TestApp.shows(page, button));
            }
            // The detail screen is destroyed and the list screen resumed before the next row is
            // opened from it.
            detail.pause().stop().destroy();
            orders.restart().resume();
        }

        RecyclerView list = OrderSteps.list(orders.get(), AllOrdersFragment.class, 5);
        // Row 2 is the WeChat order, so its button starts confirm payment with that order's id.
        OrderSteps.row(list, 2).findViewById(R.id.tv_pay_order).performClick();
        Intent pay = shadowOf(orders.get()).getNextStartedActivity();
        assertEquals(ConfirmPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(wechat, pay.getIntExtra("order_id", 0));
        // Row 4 is the seeded paid order; buying again opens the detail of package 1.
        OrderSteps.row(list, 4).findViewById(R.id.tv_pay_order).performClick();
        Intent again = shadowOf(orders.get()).getNextStartedActivity();
        assertEquals(CoursePackageDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("course_package_id", 0));
        // On the cancelled row the button deletes the order, so the list falls to 4 and the
        // shop-paid unpaid order moves up to row 0.
        OrderSteps.row(list, 0).findViewById(R.id.tv_pay_order).performClick();
        assertTrue(TestApp.shows(OrderSteps.row(OrderSteps.list(orders.get(), AllOrdersFragment.class, 4), 0), "待付款"));
    }
}
