/*
 * Error handler for password recovery: it keeps the find_pwd payload from
 * AccountActions.findPassword and forwards the emitted Throwable to findPwdError, which dispatches
 * it as an error for that payload.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class FindPwdErrorCallback implements Action1 {

    private final AccountActions owner;

    private final ActionPayload task;

    private FindPwdErrorCallback(AccountActions accountActions, ActionPayload actionPayload) {
        this.owner = accountActions;
        this.task = actionPayload;
    }

    public static Action1 create(AccountActions accountActions, ActionPayload actionPayload) {
        return new FindPwdErrorCallback(accountActions, actionPayload);
    }

    @Override
    public void call(Object result) {
        owner.findPwdError(task, (Throwable) result);
    }
}
