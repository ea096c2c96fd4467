/*
 * Success handler for the change-phone request: it casts the emitted value to Integer and forwards
 * it to AccountActions.changePhoneSuccess. Any other type fails the cast with ClassCastException.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class ChangePhoneIntegerCallback implements Action1 {

    private final AccountActions owner;

    private ChangePhoneIntegerCallback(AccountActions accountActions) {
        this.owner = accountActions;
    }

    public static Action1 create(AccountActions accountActions) {
        return new ChangePhoneIntegerCallback(accountActions);
    }

    @Override
    public void call(Object result) {
        owner.changePhoneSuccess((Integer) result);
    }
}
