package com.norleren.musicbank.actions;

import com.norleren.musicbank.model.PersonInfo;

import rx.functions.Action1;

final class AkPersonInfoCallback implements Action1 {

    private final PersonInfoAction create;

    private AkPersonInfoCallback(PersonInfoAction owner) {
        this.create = owner;
    }

    public static Action1 create(PersonInfoAction owner) {
        return new AkPersonInfoCallback(owner);
    }

    @Override
    public void call(Object result) {
        PersonInfoAction.dispatchPersonInfo(this.create, (PersonInfo) result);
    }

}
