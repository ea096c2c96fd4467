package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class AkIntegerCallback implements Action1 {

    private final PersonInfoAction owner;

    private AkIntegerCallback(PersonInfoAction action) {
        this.owner = action;
    }

    public static Action1 create(PersonInfoAction action) {
        return new AkIntegerCallback(action);
    }

    @Override
    public void call(Object result) {
        PersonInfoAction.dispatchUpdateInfo(this.owner, (Integer) result);
    }
}
