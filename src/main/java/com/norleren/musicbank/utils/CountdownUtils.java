package com.norleren.musicbank.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class CountdownUtils {

    public static Observable<Integer> countdown(int seconds, long period, int minimal) {
        if (minimal < 0) {
            minimal = 0;
        }
        long initialDelay = seconds;
        long mPeriod = period;
        Observable<Integer> observable = Observable.a(initialDelay, mPeriod, TimeUnit.SECONDS)
                .b(rx.a.b.a.a())
                .a(rx.a.b.a.a())
                .b(CountdownMapper.of(minimal))
                .b(minimal + 1);
        return observable;
    }

    static Integer subtract(int base, Long next) {
        return base - next.intValue();
    }
}
