/*
 * On each subscription, emits the string resource for the stored id through ApiClient.emitString,
 * synchronously on the subscribing thread and without completing.
 */
package com.norleren.musicbank.http;

import rx.Observable;
import rx.Subscriber;

final class StringResourceOnSubscribe implements Observable.OnSubscribe<String> {
    private final int resId;

    private StringResourceOnSubscribe(int resId) {
        this.resId = resId;
    }

    public static Observable.OnSubscribe<String> create(int resId) {
        return new StringResourceOnSubscribe(resId);
    }

    @Override public void call(Subscriber<? super String> subscriber) {
        ApiClient.emitString(resId, subscriber);
    }
}
