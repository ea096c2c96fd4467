// Stand-in for the old WeChat SDK's IWXAPI (WeChat pay, a billing service; not served).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI
{
    boolean registerApp(String appId);

    void unregisterApp();

    /** The API level of the installed WeChat. */
    int getWXAppSupportAPI();

    boolean sendReq(PayReq req);
}
