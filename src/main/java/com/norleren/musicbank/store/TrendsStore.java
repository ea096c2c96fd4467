/*
 * Singleton store that keeps a trend list and a single trend, taken from two action types. Their
 * payload keys "trends" and "trend" differ from the type names. Every action received is then
 * re-emitted with id "TrendsStore".
 */
package com.norleren.musicbank.store;

import com.norleren.musicbank.actions.ActionPayload;
import com.norleren.musicbank.model.Trend;

import java.util.ArrayList;

public class TrendsStore extends BaseStore {

    private static TrendsStore instance = null;

    private ArrayList<Trend> trends;
    private Trend trend;

    private TrendsStore() {
        super();
    }

    public static TrendsStore getInstance() {
        if (instance == null) {
            synchronized (TrendsStore.class) {
                if (instance == null) {
                    instance = new TrendsStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void onAction(ActionPayload action) {
        String actionType = action.getType();
        switch (actionType) {
            case "get_trends":
                // Read as an ArrayList, so a payload of any other List type throws
                // ClassCastException.
                trends = action.get("trends");
                break;
            case "get_trend":
                // Read under key "trend" while the action type is "get_trend".
                trend = action.get("trend");
                break;
            default:
                break;
        }

        // Emitted for matched and unmatched actions alike; views filter on the action type inside
        // the event.
        emit(new StoreChangeEvent("TrendsStore", action));
    }

    public ArrayList<Trend> getTrends() {
        return trends;
    }
}
