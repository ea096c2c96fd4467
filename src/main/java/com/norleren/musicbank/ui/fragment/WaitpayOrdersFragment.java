/*
 * Lists orders fetched with type 2 and status "0" on top of BaseOrdersFragment. loadData sends the
 * page request through OrderAction, tagged get_orders_wait. onStoreChanged handles only OrderStore
 * events with that tag, reading getWaitOrders to append, replace or show the empty view.
 * changeStatus is an event-bus subscriber: it removes from the adapter any row whose id matches an
 * incoming Order whose status is not "0".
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

public class WaitpayOrdersFragment extends BaseOrdersFragment {

    @Override
    public void loadData(int pageIndex, int pageSize) {
        mMap.put("currentPage", pageIndex);
        mMap.put("pageSize", pageSize);
        // type 2 and status "0" are fixed filters. status is sent as a string, the same "0" that
        // changeStatus compares against.
        mMap.put("type", 2);
        mMap.put("stuId", mUserId);
        mMap.put("status", "0");
        OrderAction.newInstance().requestOrders(mMap, "get_orders_wait");
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        if (event.getStoreId().equals("OrderStore")
                && event.getAction().getType().equals("get_orders_wait")){
            // The spinner is stopped through post, so the change runs later on the layout's
            // message queue rather than inside this callback.
            mSrlOrders.post(() -> {
                mSrlOrders.setRefreshing(false);
            });
            switch (event.getAction().getType()) {
                case "get_orders_wait":
                    List<Order> ordersList = mOrderStore.getWaitOrders();
                    // A non-empty load-more page also makes the list visible again before
                    // appending. An empty one only shows a toast.
                    if (isLoadingMore) {
                        if (ordersList != null && ordersList.size() > 0) {
                            mRlvOrders.setVisibility(View.VISIBLE);
                            mLlNetworkError.setVisibility(View.GONE);
                            mLlContentEmpty.setVisibility(View.GONE);
                            mOrderAdapter.addItems(ordersList);
                        } else {
                            ToastUtils.showShortRes(R.string.no_more_orders);
                        }
                    } else {
                        if (ordersList != null && ordersList.size() > 0) {
                            mRlvOrders.setVisibility(View.VISIBLE);
                            mLlNetworkError.setVisibility(View.GONE);
                            mLlContentEmpty.setVisibility(View.GONE);
                            mOrderAdapter.setItems(ordersList);
                        } else {
                            mRlvOrders.setVisibility(View.GONE);
                            mLlNetworkError.setVisibility(View.GONE);
                            mLlContentEmpty.setVisibility(View.VISIBLE);
                            mTvContentEmpty.setText(R.string.no_order);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        super.onError(error);
        // After the base handling, an empty or missing adapter shows the empty view, not the
        // network-error layout, and hides the list.
        if (mOrderAdapter == null || mOrderAdapter.getItemCount() <= 0) {
            mLlContentEmpty.setVisibility(View.VISIBLE);
            mLlNetworkError.setVisibility(View.GONE);
            mRlvOrders.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mSrlOrders.setRefreshing(false);
    }

    @Subscribe
    public void changeStatus(Order order) {
        // Example: an incoming order with id 7 and status "1" removes the row with id 7. With
        // status "0", the method returns at the first match and changes nothing.
        int orderId = order.getId();
        String status = order.getStatus();
        if (mOrderAdapter != null && mOrderAdapter.getItemCount() > 0) {
            for (int i = 0; i < mOrderAdapter.getItemCount(); i++) {
                Order itemAt = mOrderAdapter.getItem(i);
                if (itemAt.getId() == orderId) {
                    if (status.equals("0")) {
                        return; // 已在列表中
                    } else {
                        mOrderAdapter.removeItem(i);
                    }
                }
            }
        }
    }


}
