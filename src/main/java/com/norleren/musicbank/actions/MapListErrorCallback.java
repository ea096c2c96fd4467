/*
 * Error handler for a curriculum fetch: it holds the payload built from the request key and
 * forwards the emitted Throwable to MapListActions.mapListError, which dispatches the error for
 * that payload.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class MapListErrorCallback implements Action1 {

    private final MapListActions owner;

    private final ActionPayload task;

    private MapListErrorCallback(MapListActions action, ActionPayload actionPayload) {
        this.owner = action;
        this.task = actionPayload;
    }

    public static Action1 create(MapListActions action, ActionPayload actionPayload) {
        return new MapListErrorCallback(action, actionPayload);
    }

    @Override
    public void call(Object result) {
        owner.mapListError(task, (Throwable) result);
    }
}
