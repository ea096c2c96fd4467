package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class ChangePhoneResultCallback implements Action1 {

    private final AccountActions owner;

    private final ActionPayload task;

    private final String res;

    private ChangePhoneResultCallback(AccountActions accountActions, ActionPayload actionPayload, String res) {
        this.owner = accountActions;
        this.task = actionPayload;
        this.res = res;
    }

    public static Action1 create(AccountActions accountActions, ActionPayload actionPayload, String res) {
        return new ChangePhoneResultCallback(accountActions, actionPayload, res);
    }

    @Override
    public void call(Object result) {
        AccountActions accountActions = this.owner;
        ActionPayload actionPayload = this.task;
        accountActions.failWith(actionPayload, this.res, (String) result);
    }
}
