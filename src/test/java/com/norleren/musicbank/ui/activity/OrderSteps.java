package com.norleren.musicbank.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norleren.musicbank.R;
import com.norleren.musicbank.TestApp;
import com.norleren.musicbank.http.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the order tests share: logging in from the mine tab, signing up for a package, following started screens. */
final class OrderSteps
{
    private OrderSteps()
    {
    }

    /** Opens the launcher and logs in as student 1 through the mine tab's my-orders item. */
    static Activity login() throws Exception
    {
        Activity main = TestApp.launch();
        mainTab(main, 3);
        main.findViewById(R.id.civ_my_orders).performClick();
        TestApp.logIn(shadowOf(main).getNextStartedActivity());
        return main;
    }

    static void mainTab(Activity main, int position)
    {
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(position).performClick();
        TestApp.await(() -> true);
    }

    /** The course tab's first package, its sign-up: the commit order page. */
    static ActivityController<CommitOrderActivity> signUp(Activity main)
    {
        mainTab(main, 1);
        RecyclerView list = main.findViewById(R.id.rlv_main_courses);
        TestApp.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        ActivityController<CoursePackageDetailActivity> detail = next(main, CoursePackageDetailActivity.class);
        detail.get().findViewById(R.id.tv_course_detail_sign).performClick();
        return next(detail, CommitOrderActivity.class);
    }

    /** Types into the student dialog shown last and confirms (idling, so the next click is not debounced). */
    static void student(String name, String phone)
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_dialog_phone)).setText(phone);
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        TestApp.await(() -> true);
    }

    /** Orders student 1 made before (package 1, unpaid), through the app's own API client; returns their ids. */
    static List<Integer> orders(int count, String tradeType)
    {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < count; i++)
        {
            HashMap<String, Object> order = new HashMap<>();
            order.put("stuId", 1);
            order.put("packageId", 1);
            order.put("tradeType", tradeType);
            order.put("orderUsername", "张三");
            order.put("orderUserphone", "13800138000");
            ApiClient.getInstance().createOrder(info -> ids.add(info.getId()), Throwable::printStackTrace, order);
            int made = i + 1;
            TestApp.await(() -> ids.size() == made);
        }
        return ids;
    }

    /** One tab's fragment of my orders. */
    static <F extends Fragment> F tab(MyOrderActivity orders, Class<F> tab)
    {
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments())
        {
            if (tab.isInstance(fragment))
            {
                return tab.cast(fragment);
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    /** The order list of one tab of my orders, once it holds this many orders and is laid out. */
    static RecyclerView list(MyOrderActivity orders, Class<? extends Fragment> tab, int count)
    {
        RecyclerView list = tab(orders, tab).getView().findViewById(R.id.rlv_orders);
        TestApp.await(() -> list.getAdapter().getItemCount() == count && !list.isLayoutRequested());
        return list;
    }

    /** Row i of a list, scrolled into view. */
    static View row(RecyclerView list, int i)
    {
        list.scrollToPosition(i);
        TestApp.await(() -> list.findViewHolderForAdapterPosition(i) != null && !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The screen the app started last, which must be of this class, opened with the app's intent. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls)
    {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** As above, with the screen below paused and stopped (destroyed if it finished) as Android does. */
    static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> cls)
    {
        from.pause();
        ActivityController<T> to = next(from.get(), cls);
        from.stop();
        if (from.get().isFinishing())
        {
            from.destroy();
        }
        return to;
    }
}
