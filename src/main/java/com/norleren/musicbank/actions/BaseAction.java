/*
 * Base for action creators: builds ActionPayloads, posts them to the app-wide Dispatcher, and
 * tracks in-flight Rx subscriptions in a SubscriptionManager keyed by payload. A subclass creates
 * a payload for a request type, checks isSubscribed to skip or cancel a duplicate, starts an
 * ApiClient call, and registers its Subscription with subscribeWith. Results go out through
 * dispatch, and failures go out through dispatchError together with the payload of the failed
 * request.
 */
package com.norleren.musicbank.actions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.norleren.musicbank.dispatcher.Dispatcher;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.utils.SubscriptionManager;

import rx.Subscription;

public abstract class BaseAction {
    private final Dispatcher dispatcher;
    private final SubscriptionManager subscriptionsManager;

    public BaseAction() {
        // Both constructors take these two objects from the app singleton's Flux, so every action
        // creator shares one dispatcher and one subscription registry.
        dispatcher = MusicBankApp.get().getFlux().getDispatcher();
        subscriptionsManager = MusicBankApp.get().getFlux().getSubscriptionsManager();
    }

    public BaseAction(Context context) {
        dispatcher = MusicBankApp.get(context).getFlux().getDispatcher();
        subscriptionsManager = MusicBankApp.get(context).getFlux().getSubscriptionsManager();
    }

    /**
     * 订阅.
     *
     * @param action       action
     * @param subscription Your {@code subscription} object
     */
    public void subscribeWith(ActionPayload action, Subscription subscription) {
        subscriptionsManager.addSubscription(action, subscription);
    }

    /**
     * 取消订阅.
     *
     * @param action action
     */
    public void unsubscribe(ActionPayload action) {
        subscriptionsManager.removeSubscription(action);
    }

    /**
     * 查询是否订阅过.
     *
     * @param action action
     */
    public boolean isSubscribed(ActionPayload action) {
        return subscriptionsManager.isSubscribed(action);
    }

    /**
     * 创建请求事件
     *
     * @param type 请求类型
     * @param data 额外的参数
     * @return A well-formed ActionPayload instance
     */
    public ActionPayload createAction(@NonNull String type, @NonNull Object... data) {
        if (TextUtils.isEmpty(type)) {
            throw new IllegalArgumentException("Type must not be empty!");
        }
        // must be an even number of "data" parameters
        if (data.length % 2 != 0) {
            // Arguments alternate key and value: createAction(GET_ORDER, "order", order) yields
            // one entry under "order", while three data arguments throw.
            throw new IllegalArgumentException("Data must be a valid list of key,value pairs!");
        }
        ActionPayload.Builder builder = ActionPayload.builder(type);

        for (int i = 0; i < data.length; i += 2) {
            // Each key is cast to String, so a non-String key fails here with ClassCastException.
            String key = (String) data[i];
            Object value = data[i + 1];

            builder.put(key, value);
        }

        return builder.build();
    }

    /**
     * 分发action.
     *
     * @param action action
     */
    public void dispatch(@NonNull ActionPayload action) {
        dispatcher.postAction(action);
    }

    /**
     * 分发错误.
     *
     * @param action    action.
     * @param throwable 错误
     */
    public void dispatchError(@NonNull ActionPayload action, Throwable throwable) {
        // The error goes through the same dispatcher and is built from the failed request's
        // payload and the throwable.
        dispatcher.postAction(ErrorAction.create(action, throwable));
    }
}
