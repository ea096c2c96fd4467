/*
 * Success handler for setting a password: it casts the emitted value to Integer and passes it to
 * AccountActions.setPwdSuccess for dispatch under set_pwd.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class SetPwdIntegerCallback implements Action1 {

    private final AccountActions owner;

    private SetPwdIntegerCallback(AccountActions accountActions) {
        this.owner = accountActions;
    }

    public static Action1 create(AccountActions accountActions) {
        return new SetPwdIntegerCallback(accountActions);
    }

    @Override
    public void call(Object result) {
        owner.setPwdSuccess((Integer) result);
    }
}
