package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class ChangePhoneIntegerCallback implements Action1 {

    private final AccountActions string2;

    private ChangePhoneIntegerCallback(AccountActions accountActions) {
        this.string2 = accountActions;
    }

    public static Action1 create(AccountActions accountActions) {
        return new ChangePhoneIntegerCallback(accountActions);
    }

    @Override
    public void call(Object result) {
        AccountActions action = this.string2;
        Integer value = (Integer) result;
        action.changePhoneSuccess(value);
    }
}
