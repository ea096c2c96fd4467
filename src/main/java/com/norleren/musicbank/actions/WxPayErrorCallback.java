/*
 * Error handler for the pay-parameter fetch: it holds the get_wxpay_params payload and passes the
 * emitted Throwable to WxPayActions.wxPayError, which dispatches it as that payload's error.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class WxPayErrorCallback implements Action1 {

    private final WxPayActions action;
    private final ActionPayload task;

    private WxPayErrorCallback(WxPayActions wxPayActions, ActionPayload actionPayload) {
        this.action = wxPayActions;
        this.task = actionPayload;
    }

    public static Action1 create(WxPayActions wxPayActions, ActionPayload payload) {
        return new WxPayErrorCallback(wxPayActions, payload);
    }

    @Override
    public void call(Object throwable) {
        action.wxPayError(task, (Throwable) throwable);
    }
}
