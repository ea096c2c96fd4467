package com.norleren.musicbank.actions;

import rx.Observable;
import rx.Subscriber;

final class AkSubscribeSingleton implements Observable.OnSubscribe {

    private static final AkSubscribeSingleton instance = new AkSubscribeSingleton();

    private AkSubscribeSingleton() {
    }

    public static Observable.OnSubscribe getInstance() {
        return instance;
    }

    @Override
    public void call(Object subscriber) {
        PersonInfoAction.emitNull((Subscriber) subscriber);
    }
}
