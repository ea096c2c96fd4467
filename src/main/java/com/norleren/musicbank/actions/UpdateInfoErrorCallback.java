/*
 * Adapts an RxJava error callback to PersonInfoAction: create binds an action and its payload, and
 * call passes the received error, cast to Throwable, to onUpdateInfoError with that payload.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class UpdateInfoErrorCallback implements Action1 {

    private final PersonInfoAction owner;
    private final ActionPayload task;

    private UpdateInfoErrorCallback(PersonInfoAction action, ActionPayload payload) {
        this.owner = action;
        this.task = payload;
    }

    public static Action1 create(PersonInfoAction action, ActionPayload payload) {
        return new UpdateInfoErrorCallback(action, payload);
    }

    @Override
    public void call(Object result) {
        // A non-Throwable argument fails here with ClassCastException.
        owner.onUpdateInfoError(task, (Throwable) result);
    }
}
