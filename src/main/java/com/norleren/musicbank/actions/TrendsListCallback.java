/*
 * Success handler for trends: it casts the emitted value to a raw List and forwards it to
 * TrendsActions.trendsSuccess.
 */
package com.norleren.musicbank.actions;

import java.util.List;

import rx.functions.Action1;

final class TrendsListCallback implements Action1 {

    private final TrendsActions owner;

    private TrendsListCallback(TrendsActions action) {
        this.owner = action;
    }

    public static Action1 create(TrendsActions action) {
        return new TrendsListCallback(action);
    }

    @Override
    public void call(Object result) {
        owner.trendsSuccess((List) result);
    }
}
