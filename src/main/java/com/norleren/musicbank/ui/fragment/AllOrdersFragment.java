/*
 * Requests one page of all orders for the current student through OrderAction and redraws the
 * order list when the order store reports back. loadData fills the shared request map and sends it
 * under the action type "get_orders_all". onStoreChanged then appends that page or replaces the
 * list, depending on isLoadingMore, and also drops a deleted order. An EventBus Order message
 * updates or removes a single row in changeStatus, and onError falls back to the empty view when
 * no rows are shown.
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

public class AllOrdersFragment extends BaseOrdersFragment {

    @Override
    protected void init(View view) {
        super.init(view);
    }

    @Override
    public void loadData(int currentPage, int pageSize) {
        mMap.put("currentPage", currentPage);
        mMap.put("pageSize", pageSize);
        // The "type" entry is fixed at 2 for this screen; the same map object is reused, so each
        // call overwrites the previous page values.
        mMap.put("type", 2);
        mMap.put("stuId", mUserId);
        OrderAction.newInstance().requestOrders(mMap, "get_orders_all");
    }

    @Override
    public void onStoreChanged(@NonNull StoreChangeEvent event) {
        //订单信息

        if (event.getStoreId().equals("OrderStore")) {
            // The spinner is stopped at once and again through post, which queues stopRefreshing
            // to run after the work already waiting on the view's thread.
            mSrlOrders.setRefreshing(false);
            mSrlOrders.post(this::stopRefreshing);
            switch (event.getAction().getType()) {
                case "get_orders_all":
                    List<Order> list = mOrderStore.getAllOrders();
                    // A load-more response with rows is appended, and an empty one only shows a
                    // toast and leaves the list as it is. A first load or refresh replaces all
                    // rows, or shows the no_order empty view when nothing came back.
                    if (isLoadingMore) {
                        if (list != null && list.size() > 0) {

                            mOrderAdapter.addItems(list);
                        } else {
                            ToastUtils.showShortRes(R.string.no_more_orders);
                        }
                    } else {
                        if (list != null && list.size() > 0) {

                            mLlNetworkError.setVisibility(View.GONE);
                            mLlContentEmpty.setVisibility(View.GONE);
                            mRlvOrders.setVisibility(View.VISIBLE);
                            mOrderAdapter.setItems(list);
                        } else {

                            mLlNetworkError.setVisibility(View.GONE);
                            mLlContentEmpty.setVisibility(View.VISIBLE);
                            mRlvOrders.setVisibility(View.GONE);
                            mTvContentEmpty.setText(R.string.no_order);
                        }
                    }
                    break;
                case "order_delete":
                    Order order = mOrderStore.getOrder();
                    // Rows are matched by the id of the order the store holds for the delete.
                    for (int i = 0; i < mOrderAdapter.getItemCount(); i++) {
                        Order item = mOrderAdapter.getItem(i);
                        if (item.getId() == order.getId()) {
                            mOrderAdapter.removeItem(i);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //停止刷新
    final void stopRefreshing() {
        mSrlOrders.setRefreshing(false);
    }

    @Override
    public void onError(@NonNull ErrorAction error) {
        super.onError(error);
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
        // Only the first row with the same id is touched: status "-2" removes it, and any other
        // status is written into the row before the whole adapter is redrawn. Nothing happens when
        // the list is empty or the id is not shown.
        if (mOrderAdapter != null && mOrderAdapter.getItemCount() > 0) {
            for (int i = 0; i < mOrderAdapter.getItemCount(); i++) {
                Order item = mOrderAdapter.getItem(i);
                if (item.getId() == id) {
                    if (status.equals("-2")) {
                        mOrderAdapter.removeItem(i);
                    } else {
                        item.setStatus(status);
                        mOrderAdapter.notifyDataSetChanged();
                    }
                    return;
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
