package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class AkErrorCallbackB implements Action1 {

    private final PersonInfoAction owner;
    private final ActionPayload task;

    private AkErrorCallbackB(PersonInfoAction action, ActionPayload payload) {
        this.owner = action;
        this.task = payload;
    }

    public static Action1 create(PersonInfoAction action, ActionPayload payload) {
        return new AkErrorCallbackB(action, payload);
    }

    @Override
    public void call(Object result) {
        PersonInfoAction action = this.owner;
        ActionPayload payload = this.task;
        action.onUpdateInfoError(payload, (Throwable) result);
    }
}
