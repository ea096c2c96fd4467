/*
 * Submits a reservation for a phone number and dispatches the Integer result, or the error,
 * through ReservationIntegerCallback and ReservationErrorCallback.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.http.ApiClient;

public class ReservationActions extends BaseAction implements Action {

    private ReservationActions() {
    }

    public static ReservationActions create() {
        return new ReservationActions();
    }

    @SuppressWarnings("unchecked")
    public void commitReservation(String phone) {
        ActionPayload reservation = createAction("commit_reservation");
        // A pending submit is unsubscribed before the new subscription starts, so a repeat call is
        // not dropped as it is in AccountActions. The phone is sent as given, without validation
        // or encoding.
        if (isSubscribed(reservation)) {
            unsubscribe(reservation);
        }
        subscribeWith(reservation, ApiClient.getInstance().commitReservation(ReservationIntegerCallback.create(this), ReservationErrorCallback.create(this, reservation), phone));
    }

    /*package*/
    void commitSuccess(Integer res) {
        dispatch(createAction("commit_reservation", "commit_reservation", res));
    }

    final void commitError(ActionPayload actionPayload, Throwable result) {
        dispatchError(actionPayload, result);
    }
}
