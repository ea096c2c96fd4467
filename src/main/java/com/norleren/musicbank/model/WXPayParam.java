/*
 * WeChat Pay unified-order result: return_msg "OK" marks success, and prepay_id names the prepaid
 * session.
 */
package com.norleren.musicbank.model;

/**
 * 微信支付参数(统一下单的结果)
 */
public class WXPayParam {
    private String return_msg;//返回信息，"OK" 表示成功
    private String prepay_id;//预支付交易会话id

    public String getReturn_msg() {
        return return_msg;
    }

    public String getPrepay_id() {
        return prepay_id;
    }
}
