/*
 * Receives the localized message that AccountActions.dispatchErrorResource fetched and reports it
 * as a failure through failWith, together with the action type it was created for. It is created
 * for change_phone, register and find_pwd validation alike, so actionType tells those cases apart.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class ChangePhoneResultCallback implements Action1 {

    private final AccountActions owner;

    private final ActionPayload task;

    private final String actionType;

    private ChangePhoneResultCallback(AccountActions accountActions, ActionPayload actionPayload, String actionType) {
        this.owner = accountActions;
        this.task = actionPayload;
        this.actionType = actionType;
    }

    public static Action1 create(AccountActions accountActions, ActionPayload actionPayload, String actionType) {
        return new ChangePhoneResultCallback(accountActions, actionPayload, actionType);
    }

    @Override
    public void call(Object result) {
        owner.failWith(task, actionType, (String) result);
    }
}
