/*
 * Shared registry holding at most one Rx subscription per payload type. Adding a subscription for
 * a type unsubscribes whatever it replaces, removing one unsubscribes it, and unsubscribeAll
 * cancels and forgets all of them.
 */
package com.norleren.musicbank.utils;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;

import com.norleren.musicbank.actions.ActionPayload;

import rx.Subscription;

public class SubscriptionManager {

    private static SubscriptionManager instance;

    public SubscriptionManager() {
        subscriptions = new ArrayMap<>();
    }

    public static synchronized SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    /**
     * The key is payload.getType(); the pair holds the hashCode of the payload that was added,
     * together with its subscription.
     */
    private ArrayMap<String, Pair<Integer, Subscription>> subscriptions;

    public void unsubscribeAll() {
        if (!subscriptions.isEmpty()) {
            for (Pair<Integer, Subscription> pair : subscriptions.values()) {
                Subscription subscription = pair.second;
                if (!subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
            subscriptions.clear();
        }
    }

    public void addSubscription(ActionPayload payload, Subscription subscription) {
        // put returns the previous pair for this type, so the replaced subscription is cancelled
        // here rather than left running.
        Pair<Integer, Subscription> pair = subscriptions.put(payload.getType(), createPair(payload, subscription));
        if (pair != null) {
            Subscription sub = pair.second;
            if (!sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
    }

    private Pair<Integer, Subscription> createPair(ActionPayload payload, Subscription subscription) {
        return new Pair<>(payload.hashCode(), subscription);
    }

    public void removeSubscription(ActionPayload payload) {
        Pair<Integer, Subscription> pair = subscriptions.remove(payload.getType());
        if (pair != null) {
            Subscription sub = pair.second;
            if (!sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
    }

    public boolean isSubscribed(ActionPayload payload) {
        Pair<Integer, Subscription> pair = subscriptions.get(payload.getType());
        if (pair != null) {
            // Both sides compare as int values. A different payload of the same type with a
            // different hashCode therefore reports false while that type's subscription is still
            // registered.
            if (pair.first == payload.hashCode()) {
                return true;
            }
        }
        return false;
    }
}
