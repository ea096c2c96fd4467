/*
 * Routes objects posted on the shared EventBus to listeners by filtering the one bus stream by
 * type. ActionPayload objects go to ActionDispatch listeners. StoreChangeEvent objects go to
 * ViewDispatch listeners, which also get ErrorAction objects through a second subscription. Each
 * subscription is kept in a map under the listener's simple class name, so while one is live,
 * registering another listener of the same class does nothing. Stores get actions through
 * postAction and answer with postStoreChange on the same bus, which carries the change on to
 * views.
 */
package com.norleren.musicbank.dispatcher;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.norleren.musicbank.actions.ActionPayload;
import com.norleren.musicbank.actions.ErrorAction;
import com.norleren.musicbank.store.BaseStore;
import com.norleren.musicbank.store.StoreChangeEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class Dispatcher {

    private static Dispatcher instance = null;

    private final List<BaseStore> actionDispatches = new ArrayList<>();

    private final EventBus eventBus;
    /**
     * Holds the store subscriptions under the plain simple class name and the view error
     * subscriptions under that name plus "_error".
     */
    private ArrayMap<String, Subscription> actionSubscriptions;
    private ArrayMap<String, Subscription> viewSubscriptions;

    private Dispatcher(@NonNull final EventBus eventBus) {
        this.eventBus = eventBus;
        actionSubscriptions = new ArrayMap<>();
        viewSubscriptions = new ArrayMap<>();

    }

    /**
     * Only the first call uses the eventBus argument; every later call returns the existing
     * dispatcher and ignores what it is given.
     */
    public static Dispatcher getInstance(@NonNull final EventBus eventBus) {
        if (instance == null) {
            synchronized (Dispatcher.class) {
                if (instance == null) {
                    instance = new Dispatcher(eventBus);
                }
            }
        }

        return instance;
    }

    /**
     * Clears both maps after cancelling, so a later register call for any listener builds a fresh
     * subscription instead of finding a dead one.
     */
    public synchronized void unsubscribeAll() {
        for (Subscription subscription : actionSubscriptions.values()) {
            subscription.unsubscribe();
        }

        for (Subscription subscription : viewSubscriptions.values()) {
            subscription.unsubscribe();
        }

        actionSubscriptions.clear();
        viewSubscriptions.clear();
    }

    public <T extends ActionDispatch> void registerActionDispatch(T dispatch) {
        // Two listener classes with the same simple name in different packages share this key, so
        // only the first of them gets a subscription.
        String key = dispatch.getClass().getSimpleName();
        Subscription subscription = actionSubscriptions.get(key);
        // A new subscription is made when none exists or the stored one has already ended; a live
        // one is left as it is.
        if (subscription == null || subscription.isUnsubscribed()) {
            actionSubscriptions.put(key, eventBus
                    .getObservable()
                    .filter(Dispatcher::isAction)
                    .subscribe(o -> Dispatcher.dispatchAction(dispatch, o)));
        }
    }

    /**
     * Used as the filter predicate, so the listener only ever sees ActionPayload instances and the
     * cast in dispatchAction cannot fail.
     */
    static Boolean isAction(Object o) {
        return o instanceof ActionPayload;
    }

    static void dispatchAction(ActionDispatch dispatch, Object o) {
        dispatch.onAction((ActionPayload) o);
    }

    public <T extends ActionDispatch> void unregisterActionDispatch(T dispatch) {
        String key = dispatch.getClass().getSimpleName();
        Subscription subscription = actionSubscriptions.get(key);
        // An entry that is already unsubscribed is not removed here; it stays in the map until a
        // later register call overwrites it.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            actionSubscriptions.remove(key);
        }
    }

    public <T extends ViewDispatch> void registerViewDispatch(T dispatch) {
        String key = dispatch.getClass().getSimpleName();
        Subscription subscription = viewSubscriptions.get(key);
        if (subscription == null || subscription.isUnsubscribed()) {
            viewSubscriptions.put(key, eventBus
                    .getObservable()
                    .filter(Dispatcher::isStoreChange)
                    .subscribe(o -> Dispatcher.dispatchStoreChange(dispatch, o)));
        }

        // Registering a view always adds its error subscription too, and unregisterViewDispatch
        // removes both, so the two calls must be paired.
        registerErrorDispatch(dispatch);
    }

    static Boolean isStoreChange(Object o) {
        return o instanceof StoreChangeEvent;
    }

    static void dispatchStoreChange(ViewDispatch dispatch, Object o) {
        dispatch.onStoreChanged((StoreChangeEvent) o);
    }

    public <T extends ViewDispatch> void unregisterViewDispatch(T dispatch) {
        String key = dispatch.getClass().getSimpleName();
        Subscription subscription = viewSubscriptions.get(key);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            viewSubscriptions.remove(key);
        }

        unregisterErrorDispatch(dispatch);
    }

    // Error subscriptions share the action subscription map under a "_error" suffixed key
    private <T extends ViewDispatch> void registerErrorDispatch(T dispatch) {
        // The suffix keeps this entry apart from a store entry of the same class, e.g. "Foo" for
        // actions and "Foo_error" for errors.
        String key = dispatch.getClass().getSimpleName() + "_error";
        Subscription subscription = actionSubscriptions.get(key);
        if (subscription == null || subscription.isUnsubscribed()) {
            actionSubscriptions.put(key, eventBus
                    .getObservable()
                    .filter(Dispatcher::isError)
                    .subscribe(o -> Dispatcher.dispatchError(dispatch, o)));
        }
    }

    private static Boolean isError(Object o) {
        return o instanceof ErrorAction;
    }

    static void dispatchError(ViewDispatch dispatch, Object o) {
        dispatch.onError((ErrorAction) o);
    }

    private <T extends ViewDispatch> void unregisterErrorDispatch(T dispatch) {
        String key = dispatch.getClass().getSimpleName() + "_error";
        Subscription subscription = actionSubscriptions.get(key);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            actionSubscriptions.remove(key);
        }
    }

    /**
     * The action goes to every subscriber whose filter accepts it; no scheduler is applied in this
     * class.
     */
    public void postAction(ActionPayload action) {
        eventBus.post(action);
    }

    /**
     * Stores reach this through BaseStore.emit, and every registered view receives the event
     * whatever store it came from.
     */
    public void postStoreChange(StoreChangeEvent storeChangeEvent) {
        eventBus.post(storeChangeEvent);
    }
}
