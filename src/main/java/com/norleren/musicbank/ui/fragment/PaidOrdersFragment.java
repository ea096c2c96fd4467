/*
 * Lists the user's paid orders page by page, using the request map, adapter and views shared from
 * BaseOrdersFragment. loadData sends a request tagged get_orders_paid, and onStoreChanged reacts
 * only to that tag: it appends the page or replaces the list, depending on isLoadingMore. An
 * EventBus Order event removes a listed order whose new status is no longer paid.
 */
package com.norleren.musicbank.ui.fragment;

import android.support.annotation.NonNull;
import android.view.View;

import com.norleren.musicbank.R;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.actions.OrderAction;
import com.norleren.musicbank.model.Order;
import com.norleren.musicbank.store.StoreChangeEvent;
import com.norleren.musicbank.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PaidOrdersFragment extends BaseOrdersFragment {

    @Override
    public void loadData(int currentPage, int pageSize) { //status =1 is paid order
        // mMap is reused between requests, so each call overwrites every key; status "1" selects
        // paid orders.
        mMap.put("currentPage", currentPage);
        mMap.put("pageSize", pageSize);
        mMap.put("type", 2);
        mMap.put("stuId", mUserId);
        mMap.put("status", "1");
        OrderAction.newInstance().requestOrders(mMap, "get_orders_paid");
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        if (event.getStoreId().equals("OrderStore") && event.getAction().getType().equals("get_orders_paid")) {
            // The refresh spinner stops on any reply with this tag, whether or not it holds
            // orders.
            mSrlOrders.setRefreshing(false);
            List<Order> orders = mOrderStore.getPaidOrders();


            // When loading more, an empty page only shows a toast and keeps the orders already
            // listed. On a first load or refresh, an empty page replaces the list with the empty
            // view.
            if (isLoadingMore) {
                if (orders != null && orders.size() > 0) {
                    mOrderAdapter.addItems(orders);
                } else {
                    ToastUtils.showShortRes(R.string.no_more_orders);
                }
            } else {
                if (orders != null && orders.size() > 0) {
                    mLlContentEmpty.setVisibility(View.GONE);
                    mLlNetworkError.setVisibility(View.GONE);
                    mRlvOrders.setVisibility(View.VISIBLE);
                    mOrderAdapter.setItems(orders);
                } else {
                    mLlContentEmpty.setVisibility(View.VISIBLE);
                    mTvContentEmpty.setText(R.string.no_order);

                    mLlNetworkError.setVisibility(View.GONE);
                    mRlvOrders.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onError(@NonNull ErrorAction action) {
        super.onError(action);
        // After the base handling, an empty list shows the empty view rather than the network
        // error view.
        if (mOrderAdapter == null || mOrderAdapter.getItemCount() <= 0) {
            mLlContentEmpty.setVisibility(View.VISIBLE);
            mLlNetworkError.setVisibility(View.GONE);
            mRlvOrders.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void changeStatus(Order order) {
        int id = order.getId();
        String status = order.getStatus();

        if (mOrderAdapter != null && mOrderAdapter.getItemCount() > 0) {
            for (int i = 0; i < mOrderAdapter.getItemCount(); i++) {
                if (mOrderAdapter.getItem(i).getId() == id) {
                    // Status "1" keeps the order; any other status removes it, so order 7 changed
                    // to status "4" is dropped. Orders not already in the list are never added
                    // here.
                    if (status.equals("1")) {
                        return; // 已在列表中
                    } else {
                        mOrderAdapter.removeItem(i);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mSrlOrders.setRefreshing(false);
    }
}
