/*
 * Error handler for registration: it holds the register payload from AccountActions.register and
 * passes the emitted Throwable to registerError, which dispatches it as the error for that
 * payload.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class RegisterErrorCallback implements Action1 {

    private final AccountActions owner;

    private final ActionPayload task;

    private RegisterErrorCallback(AccountActions accountActions, ActionPayload actionPayload) {
        this.owner = accountActions;
        this.task = actionPayload;
    }

    public static Action1 create(AccountActions accountActions, ActionPayload actionPayload) {
        return new RegisterErrorCallback(accountActions, actionPayload);
    }

    @Override
    public void call(Object result) {
        owner.registerError(task, (Throwable) result);
    }
}
