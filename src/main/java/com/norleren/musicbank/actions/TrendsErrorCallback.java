/*
 * Error handler for trends fetches: it holds the get_trends payload and forwards the emitted
 * Throwable to TrendsActions.trendsError, which dispatches it as that payload's error.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class TrendsErrorCallback implements Action1 {

    private final TrendsActions owner;

    private final ActionPayload task;

    private TrendsErrorCallback(TrendsActions action, ActionPayload actionPayload) {
        this.owner = action;
        this.task = actionPayload;
    }

    public static Action1 create(TrendsActions action, ActionPayload actionPayload) {
        return new TrendsErrorCallback(action, actionPayload);
    }

    @Override
    public void call(Object result) {
        owner.trendsError(task, (Throwable) result);
    }
}
