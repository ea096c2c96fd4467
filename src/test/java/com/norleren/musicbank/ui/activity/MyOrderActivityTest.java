/*
 * Checks the student's orders screen: its title and four tabs, what each tab lists from the seeded
 * orders, and paging of the unpaid tab. OrderSteps logs in, finds each tab's fragment and waits
 * for its list to reach a count. Later, 11 unpaid orders are created straight through the API.
 * They appear only after a refresh, arrive in pages of 10, and a third load reports there are no
 * more.
 */
package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.ui.fragment.AllOrdersFragment;
import com.norleren.musicbank.ui.fragment.PaidOrdersFragment;
import com.norleren.musicbank.ui.fragment.RefundedOrdersFragment;
import com.norleren.musicbank.ui.fragment.WaitpayOrdersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest
{
    @Test
    public void tabsListRefreshAndPageTheStudentsOrders() throws Exception
    {
        Activity main = OrderSteps.login();
        main.findViewById(R.id.civ_my_orders).performClick();
        MyOrderActivity orders = OrderSteps.next(main, MyOrderActivity.class).get();
        for (String text : new String[] {"我的订单", "全部", "待付款", "已付款", "退款"})
        {
            assertTrue(text, TestApp.shows(orders.getWindow().getDecorView(), text));
        }
        ViewPager pager = orders.findViewById(R.id.vp_order);
        // The pager is moved to its last tab first, so the later tabs' pages are created before
        // OrderSteps.tab looks up their fragments.
        pager.setCurrentItem(3);
        // seeded: order 2 refunded, order 1 paid; nothing unpaid
        RecyclerView all = OrderSteps.list(orders, AllOrdersFragment.class, 2);
        assertTrue(TestApp.shows(all, "已退款") && TestApp.shows(all, "已付款"));
        // With no unpaid orders the count reaches 0, and the tab then shows its empty text.
        OrderSteps.list(orders, WaitpayOrdersFragment.class, 0);
        assertTrue(TestApp.shows(OrderSteps.tab(orders, WaitpayOrdersFragment.class).getView(), "暂无订单"));
        assertTrue(TestApp.shows(OrderSteps.list(orders, PaidOrdersFragment.class, 1), "再次购买"));
        assertTrue(TestApp.shows(OrderSteps.list(orders, RefundedOrdersFragment.class, 1), "已退款"));

        // 11 unpaid orders made meanwhile: a pull to refresh shows the first 10, scrolling the 11th, then no more;
        // and so again after the next refresh
        OrderSteps.orders(11, "WECHATAPP");
        pager.setCurrentItem(1);
        // Two rounds show that a refresh resets paging: the second round again starts from 10 rows
        // and ends with no more.
        for (int round = 0; round < 2; round++)
        {
            ShadowToast.reset();
            OrderSteps.tab(orders, WaitpayOrdersFragment.class).onRefresh();
            RecyclerView waiting = OrderSteps.list(orders, WaitpayOrdersFragment.class, 10);
            assertTrue(TestApp.shows(waiting, "立即付款"));
            waiting.scrollBy(0, 100000);
            OrderSteps.list(orders, WaitpayOrdersFragment.class, 11).scrollBy(0, 100000);
            TestApp.awaitToast("没有更多订单了");
        }
        WaitpayOrdersFragment waitpay = OrderSteps.tab(orders, WaitpayOrdersFragment.class);
        // Finishes with TestApp.offlinePullStops on the unpaid tab's swipe layout and fragment.
        assertTrue(TestApp.offlinePullStops(waitpay.getView().findViewById(R.id.srl_orders), waitpay));
    }
}
