/*
 * Singleton store for orders. It holds the result of committing an order, four order lists split
 * by status, and one current order. Each is replaced only by its own action types. Every action
 * received, handled or not, is then re-emitted with id "OrderStore". Fields stay null until their
 * first matching action.
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;
import com.norleren.musicbank.model.CommitOrderInfo;
import com.norleren.musicbank.model.Order;

import java.util.List;

public class OrderStore extends BaseStore {

    private static OrderStore instance = null;

    private CommitOrderInfo commitOrderInfo;
    private List<Order> allOrders;
    private List<Order> waitOrders;
    private List<Order> paidOrders;
    private List<Order> refundedOrders;
    private Order order;

    private OrderStore() {
        super();
    }

    public static OrderStore getInstance() {
        if (instance == null) {
            synchronized (OrderStore.class) {
                if (instance == null) {
                    instance = new OrderStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        String actionType = action.getType();
        switch (actionType) {
            case "commit_order":
                commitOrderInfo = action.get("commit_order");
                break;
            // Each status list has its own action type and reads the payload key equal to that
            // type.
            case "get_orders_all":
                allOrders = action.get("get_orders_all");
                break;
            case "get_orders_wait":
                waitOrders = action.get("get_orders_wait");
                break;
            case "get_orders_paid":
                paidOrders = action.get("get_orders_paid");
                break;
            case "get_orders_refunded":
                refundedOrders = action.get("get_orders_refunded");
                break;
            // Unlike the other single-order cases, this one reads from key "order" rather than
            // from a key equal to its type.
            case "get_order":
                order = action.get("order");
                break;
            // Six action types write the same order field, so getOrder returns whatever the latest
            // of get_order, order_delete, cancel_order, order_pay, order_bug_again or order_refund
            // carried.
            case "order_delete":
                order = action.get("order_delete");
                break;
            case "cancel_order":
                order = action.get("cancel_order");
                break;
            case "order_pay":
                order = action.get("order_pay");
                break;
            case "order_bug_again":
                order = action.get("order_bug_again");
                break;
            case "order_refund":
                order = action.get("order_refund");
                break;
            default:
                break;
        }

        // Runs after every case, so views learn which field changed only from the action type
        // inside the event.
        emit(new StoreChangeEvent("OrderStore", action));
    }

    public CommitOrderInfo getCommitOrderInfo() {
        return commitOrderInfo;
    }

    public List<Order> getAllOrders() {
        return allOrders;
    }

    public List<Order> getWaitOrders() {
        return waitOrders;
    }

    public List<Order> getPaidOrders() {
        return paidOrders;
    }

    public List<Order> getRefundedOrders() {
        return refundedOrders;
    }

    public Order getOrder() {
        return order;
    }
}
