/*
 * Prepares a WeChat Pay request. requestWxPayParams asks the server for payment parameters and
 * dispatches the WXPayParam result. buildPayRequest then turns such a result into a signed PayReq
 * for the SDK. A parameter fetch is dropped while one is still subscribed.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.http.ApiClient;
import com.norleren.musicbank.model.WXPayParam;
import com.norleren.musicbank.utils.AppUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.security.SecureRandom;

public class WxPayActions extends BaseAction implements Action {

    /**
     * A single shared SecureRandom supplies the nonce for every request built here.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    private WxPayActions() {
    }

    public static WxPayActions create() {
        return new WxPayActions();
    }

    @SuppressWarnings("unchecked")
    public void requestWxPayParams(String id) {
        ActionPayload payParams = createAction("get_wxpay_params");
        if (isSubscribed(payParams)) {
            return;
        }
        // The first argument is a fixed loopback address string, passed alongside the caller's id.
        subscribeWith(payParams, ApiClient.getInstance().getWXPayParams(WxPayParamCallback.create(this), WxPayErrorCallback.create(this, payParams), "127.0.0.1", id));
    }

    /*package*/
    void wxPayParamsSuccess(WXPayParam param) {
        dispatch(createAction("get_wxpay_params", "get_wxpay_params", param));
    }

    final void wxPayError(ActionPayload actionPayload, Throwable result) {
        dispatchError(actionPayload, result);
    }

    public PayReq buildPayRequest(WXPayParam param) {
        PayReq request = new PayReq();
        request.appId = AppConfig.wxAppId;
        request.partnerId = AppConfig.wxPartnerId;
        request.prepayId = param.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        // The nonce is the MD5 hex digest of the decimal text of a random 64-bit value.
        request.nonceStr = AppUtils.md5(String.valueOf(NONCE_RANDOM.nextLong()));
        // Whole seconds since the epoch: for example, 1700000000123 ms becomes "1700000000".
        request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Signing must come last because it reads every field set above.
        request.sign = signPayRequest(request);
        return request;
    }

    private String signPayRequest(PayReq payRequest) {
        // Fields are joined in ascending key order, with the partner key appended last, and the
        // MD5 digest is uppercased. Changing any field after signing leaves sign stale.
        String temp = "appid=" + payRequest.appId + "&noncestr=" + payRequest.nonceStr + "&package=" + payRequest.packageValue + "&partnerid=" + payRequest.partnerId + "&prepayid=" + payRequest.prepayId + "&timestamp=" + payRequest.timeStamp + "&key=" + AppConfig.wxPartnerKey;
        return AppUtils.md5(temp).toUpperCase();
    }
}
