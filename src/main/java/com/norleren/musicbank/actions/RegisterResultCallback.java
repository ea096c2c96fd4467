/*
 * Success handler for registration. Unlike the other account callbacks, it casts the emitted value
 * to HttpResult rather than Integer before forwarding it to AccountActions.registerSuccess.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.model.HttpResult;

import rx.functions.Action1;

final class RegisterResultCallback implements Action1 {

    private final AccountActions owner;

    private RegisterResultCallback(AccountActions owner) {
        this.owner = owner;
    }

    public static Action1 create(AccountActions action) {
        return new RegisterResultCallback(action);
    }

    @Override
    public void call(Object result) {
        this.owner.registerSuccess((HttpResult) result);
    }
}
