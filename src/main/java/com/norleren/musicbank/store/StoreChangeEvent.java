/*
 * Event posted on the bus after a store handles an action. It pairs the id of the store that
 * emitted it with the action that caused it.
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;

/**
 * Store发送给view去更改视图的事件
 */
public class StoreChangeEvent {
    /**
     * Each store sets this to a fixed literal naming itself, e.g. "OrderStore", which views
     * compare to pick their events.
     */
    String storeId;
    ActionPayload action;

    public StoreChangeEvent(String storeId, ActionPayload action) {
        this.storeId = storeId;
        this.action = action;
    }

    public String getStoreId() {
        return storeId;
    }

    public ActionPayload getAction() {
        return action;
    }

    @Override
    public String toString() {
        // Output looks like StoreChangeEvent{storeID='CodeStore', action=...}.
        return "StoreChangeEvent{" +
                "storeID='" + storeId + '\'' +
                ", action=" + action +
                '}';
    }
}
