/*
 * Success handler for password recovery: it casts the emitted value to Integer and hands it to
 * AccountActions.findPwdSuccess for dispatch under find_pwd.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class FindPwdIntegerCallback implements Action1 {

    private final AccountActions owner;

    private FindPwdIntegerCallback(AccountActions accountActions) {
        this.owner = accountActions;
    }

    public static Action1 create(AccountActions accountActions) {
        return new FindPwdIntegerCallback(accountActions);
    }

    @Override
    public void call(Object result) {
        owner.findPwdSuccess((Integer) result);
    }
}
