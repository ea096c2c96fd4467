// Stand-in for the old WeChat SDK's PayReq (WeChat pay, a billing service; not served): the fields
// of a pay request.
package com.tencent.mm.sdk.modelpay;

public class PayReq
{
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
