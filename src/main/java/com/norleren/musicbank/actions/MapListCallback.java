/*
 * Success handler for a curriculum fetch. It remembers the key it was created with, so
 * MapListActions.mapListSuccess dispatches the emitted List under that key even while several keys
 * are loading.
 */
package com.norleren.musicbank.actions;

import java.util.List;

import rx.functions.Action1;

final class MapListCallback implements Action1 {

    private final MapListActions action;

    private final String key;

    private MapListCallback(MapListActions mapListActions, String key) {
        this.action = mapListActions;
        this.key = key;
    }

    public static Action1 create(MapListActions mapListActions, String key) {
        return new MapListCallback(mapListActions, key);
    }

    @Override
    public void call(Object res) {
        action.mapListSuccess(key, (List) res);
    }
}
