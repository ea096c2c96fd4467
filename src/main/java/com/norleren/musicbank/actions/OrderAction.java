/*
 * Starts order requests: committing a new order after checking name and phone, loading order
 * lists, loading one order and changing an order's status. Each method builds a payload from a
 * type, checks the subscription registry for it, calls ApiClient and registers the returned
 * Subscription. On success it dispatches the data under the same type string. Validation failures
 * first resolve a string resource through ApiClient.getString and are then dispatched as errors of
 * the commit payload.
 */
package com.norleren.musicbank.actions;

import android.text.TextUtils;

import com.norleren.musicbank.R;
import com.norleren.musicbank.http.ApiClient;
import com.norleren.musicbank.model.CommitOrderInfo;
import com.norleren.musicbank.model.Order;
import com.norleren.musicbank.utils.AppUtils;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class OrderAction extends BaseAction implements Action{
    public static OrderAction newInstance(){
        return new OrderAction();
    }

    /**
     *生成订单
     * @param params
     */
    public void commitOrder(HashMap<String,Object> params){
        ActionPayload action = createAction(COMMIT_ORDER);

        // A commit while one is still registered under COMMIT_ORDER is ignored, not queued.
        if(isSubscribed(action)) {
            return;
        }

        String phone= (String) params.get("orderUserphone");
        String name= (String) params.get("orderUsername");
        // Checks run in order: an empty name or phone comes first, then the phone format; the
        // order is sent only when both checks pass.
        if(TextUtils.isEmpty(name)||TextUtils.isEmpty(phone)){
            dispatchErrorResource(action,R.string.name_phone_is_null);
        }else{
            if (!AppUtils.isValidPhone(phone)) {
                dispatchErrorResource(action, R.string.input_right_phone);
            }else{
                Action1<CommitOrderInfo> successHandler = this::onCommitOrderSuccess;
                Action1<Throwable> errorHandler = throwable -> onCommitOrderError(action, throwable);

                Subscription subscription = ApiClient.getInstance().createOrder(successHandler,
                        errorHandler,params);
                subscribeWith(action, subscription);
            }

        }
    }

    private void onCommitOrderSuccess(CommitOrderInfo data){
        dispatch(createAction(COMMIT_ORDER, COMMIT_ORDER, data));
    }

    final void onCommitOrderError(ActionPayload action, Throwable throwable) {
        dispatchError(action, throwable);
    }

    /**
     * The getString subscription is registered under the commit payload, so isSubscribed reports
     * it as if a commit were running.
     */
    private void dispatchErrorResource(ActionPayload action, int errorResId) {
        Action1<String> errorMessageHandler = errorMessage -> dispatchErrorMessage(action, errorMessage);
        Subscription subscription = ApiClient.getInstance()
                .getString(errorMessageHandler, errorResId);

        subscribeWith(action, subscription);
    }

    private void dispatchErrorMessage(ActionPayload action, String errorMessage) {
        // The cause's message "order_check" sets validation errors apart from those passed through
        // from the network request.
        dispatchError(action, new Throwable(errorMessage, new Throwable("order_check")));
    }

    public void requestOrders(HashMap<String,Object> params,String type){
        ActionPayload action=createAction(type);

        // Unlike the other requests, a running list request of the same type is cancelled and
        // replaced, so the newest params win.
        if(isSubscribed(action)){
            unsubscribe(action);
        }

        // The result is dispatched under the caller's type, so each list kind arrives as its own
        // action.
        Action1<List<Order>> successHandler = orders -> dispatchOrders(type, orders);
        Action1<Throwable> errorHandler = throwable -> onOrdersError(action, throwable);


        Subscription subscription = ApiClient.getInstance().getOrders(successHandler,
                errorHandler,params);
        subscribeWith(action, subscription);
    }

    private void dispatchOrders(String type,List orders){
        dispatch(createAction(type, type, orders));
    }

    final void onOrdersError(ActionPayload action, Throwable throwable) {
        dispatchError(action, throwable);
    }


    public void requestOrder(int orderId){
        ActionPayload action=createAction(GET_ORDER);

        // A second single-order fetch while one is registered is dropped.
        if(isSubscribed(action)){
            return;
        }

        Action1<Order> successHandler = this::dispatchOrder;
        Action1<Throwable> errorHandler = throwable -> onOrderError(action, throwable);


        Subscription subscription = ApiClient.getInstance().getOrder(successHandler,
                errorHandler,orderId);
        subscribeWith(action, subscription);
    }

    private void dispatchOrder(Order order){
        // The data key is "order" rather than the type string.
        dispatch(createAction(GET_ORDER, "order", order));
    }

    final void onOrderError(ActionPayload action, Throwable throwable) {
        dispatchError(action, throwable);
    }

    /**
     * type chooses the action string the result is dispatched under. status is passed unchanged to
     * modifyOrder.
     */
    public void requestOrderAction(int orderId,String status,String type){
        // The same type is used for duplicate blocking and for the dispatched action, so two
        // different status changes can run at once only if they are given different types.
        ActionPayload action=createAction(type);

        if(isSubscribed(action)){
            return;
        }

        Action1<Order> successHandler = order -> dispatchOrderByType(type, order);
        Action1<Throwable> errorHandler = throwable -> onOrderActionError(action, throwable);


        Subscription subscription = ApiClient.getInstance().modifyOrder(successHandler,
                errorHandler,orderId,status);
        subscribeWith(action, subscription);
    }

    private void dispatchOrderByType(String type,Order order){
        dispatch(createAction(type, type, order));
    }

    final void onOrderActionError(ActionPayload action, Throwable throwable) {
        dispatchError(action, throwable);
    }
}
