/*
 * Success handler for reservation submits: it casts the emitted value to Integer and forwards it
 * to ReservationActions.commitSuccess for dispatch under commit_reservation.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class ReservationIntegerCallback implements Action1 {

    private final ReservationActions owner;

    private ReservationIntegerCallback(ReservationActions action) {
        this.owner = action;
    }

    public static Action1 create(ReservationActions action) {
        return new ReservationIntegerCallback(action);
    }

    @Override
    public void call(Object result) {
        owner.commitSuccess((Integer) result);
    }
}
