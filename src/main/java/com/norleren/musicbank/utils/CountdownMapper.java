/*
 * Turns each tick index from an interval into the remaining count, base minus tick, through
 * CountdownUtils.subtract; of() is the only way to build one.
 */
package com.norleren.musicbank.utils;

import rx.functions.Func1;

final class CountdownMapper implements Func1<Long, Integer> {

    private final int base;

    private CountdownMapper(int base) {
        this.base = base;
    }

    public static Func1<Long, Integer> of(int base) {
        return new CountdownMapper(base);
    }

    @Override
    public Integer call(Long next) {
        return CountdownUtils.subtract(base, next);
    }
}
