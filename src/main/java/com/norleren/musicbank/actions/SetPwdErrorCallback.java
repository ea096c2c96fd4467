/*
 * Error handler for setting a password: it keeps the set_pwd payload from
 * AccountActions.setPassword and forwards the emitted Throwable to setPwdError, which dispatches
 * it against that payload.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class SetPwdErrorCallback implements Action1 {

    private final AccountActions owner;

    private final ActionPayload task;

    private SetPwdErrorCallback(AccountActions accountActions, ActionPayload actionPayload) {
        this.owner = accountActions;
        this.task = actionPayload;
    }

    public static Action1 create(AccountActions accountActions, ActionPayload actionPayload) {
        return new SetPwdErrorCallback(accountActions, actionPayload);
    }

    @Override
    public void call(Object result) {
        owner.setPwdError(task, (Throwable) result);
    }
}
