package com.norleren.musicbank.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CountdownUtils {

    public static Observable<Integer> countdown(int seconds, long period, int minimal) {
        if (minimal < 0) {
            minimal = 0;
        }
        long initialDelay = seconds;
        long mPeriod = period;
        Observable<Integer> observable = Observable.interval(initialDelay, mPeriod, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CountdownMapper.of(minimal))
                .take(minimal + 1);
        return observable;
    }

    static Integer subtract(int base, Long next) {
        return base - next.intValue();
    }
}
