package com.norleren.musicbank.actions;

import java.util.List;

import rx.functions.Action1;

final class MapListCallback implements Action1 {

    private final MapListActions action;

    private final String mapList;

    private MapListCallback(MapListActions mapListActions, String res) {
        this.action = mapListActions;
        this.mapList = res;
    }

    public static Action1 create(MapListActions mapListActions, String res) {
        return new MapListCallback(mapListActions, res);
    }

    @Override
    public void call(Object res) {
        MapListActions action = this.action;
        String mapList = this.mapList;
        action.mapListSuccess(mapList, (List) res);
    }
}
