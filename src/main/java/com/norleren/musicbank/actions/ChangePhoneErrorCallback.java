package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class ChangePhoneErrorCallback implements Action1 {

    private final AccountActions owner;
    private final ActionPayload string2;

    private ChangePhoneErrorCallback(AccountActions accountActions, ActionPayload actionPayload) {
        this.owner = accountActions;
        this.string2 = actionPayload;
    }

    public static Action1 create(AccountActions accountActions, ActionPayload actionPayload) {
        return new ChangePhoneErrorCallback(accountActions, actionPayload);
    }

    @Override
    public void call(Object result) {
        AccountActions action = this.owner;
        ActionPayload payload = this.string2;
        action.changePhoneError(payload, (Throwable) result);
    }
}
