/*
 * Success handler for the pay-parameter fetch: it casts the emitted value to WXPayParam and
 * forwards it to WxPayActions.wxPayParamsSuccess for dispatch under get_wxpay_params.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.model.WXPayParam;

import rx.functions.Action1;

final class WxPayParamCallback implements Action1 {

    private final WxPayActions action;

    private WxPayParamCallback(WxPayActions wxPayActions) {
        this.action = wxPayActions;
    }

    public static Action1 create(WxPayActions wxPayActions) {
        return new WxPayParamCallback(wxPayActions);
    }

    @Override
    public void call(Object result) {
        action.wxPayParamsSuccess((WXPayParam) result);
    }
}
