/*
 * Error handler for reservation submits: it holds the commit_reservation payload and passes the
 * emitted Throwable to ReservationActions.commitError, which dispatches it as the error for that
 * payload.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class ReservationErrorCallback implements Action1 {

    private final ReservationActions owner;

    private final ActionPayload task;

    private ReservationErrorCallback(ReservationActions action, ActionPayload actionPayload) {
        this.owner = action;
        this.task = actionPayload;
    }

    public static Action1 create(ReservationActions action, ActionPayload actionPayload) {
        return new ReservationErrorCallback(action, actionPayload);
    }

    @Override
    public void call(Object result) {
        owner.commitError(task, (Throwable) result);
    }
}
