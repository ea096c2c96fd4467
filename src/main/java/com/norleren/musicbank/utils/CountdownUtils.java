/*
 * Builds a countdown Observable delivered on the Android main thread, ticking once per period
 * seconds after initialDelay seconds.
 */
package com.norleren.musicbank.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CountdownUtils {

    public static Observable<Integer> countdown(int initialDelay, long period, int count) {
        if (count < 0) {
            count = 0;
        }
        // Ticks start at 0, so count 3 emits 3, 2, 1, 0 and then completes; a negative count is
        // clamped to 0 and emits a single 0.
        return Observable.interval(initialDelay, period, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CountdownMapper.of(count))
                .take(count + 1);
    }

    static Integer subtract(int base, Long next) {
        return base - next.intValue();
    }
}
