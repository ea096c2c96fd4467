/*
 * Common base for stores. register subscribes the store to every ActionPayload on the bus and
 * unregister cancels that subscription. emit posts a StoreChangeEvent, which all registered views
 * receive.
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.dispatcher.ActionDispatch;
import com.norleren.musicbank.dispatcher.Dispatcher;
import com.norleren.musicbank.global.MusicBankApp;

public abstract class BaseStore implements ActionDispatch{

    /**
     * Fetched once when the store is built, so the application's flux and dispatcher must exist
     * before any store is created.
     */
    private final Dispatcher dispatcher = MusicBankApp.getInstance().getFlux().getDispatcher();

    protected BaseStore() {
    }

    /**
     * Keyed by the subclass's simple name, so a second call while the subscription is live does
     * nothing.
     */
    public void register() {
        dispatcher.registerActionDispatch(this);
    }

    public void unregister() {
        dispatcher.unregisterActionDispatch(this);
    }

    protected void emit(StoreChangeEvent event) {
        dispatcher.postStoreChange(event);
    }
}
