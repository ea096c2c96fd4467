/*
 * Holds one hot event stream for the process. post pushes any object into a PublishSubject and
 * getObservable hands out that same subject. A subscriber only sees objects posted after it
 * subscribes.
 */
package com.norleren.musicbank.dispatcher;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus {

    private static EventBus instance;

    /**
     * SerializedSubject serializes onNext calls arriving from several threads, so subscribers see
     * one event at a time.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    private EventBus() {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }

        return instance;
    }

    public void post(@NonNull Object o) {
        subject.onNext(o);
    }

    /**
     * Returns the subject itself, typed as Observable, so callers can subscribe to it but cannot
     * call onNext on it.
     */
    public Observable<Object> getObservable() {
        return subject;
    }
}
