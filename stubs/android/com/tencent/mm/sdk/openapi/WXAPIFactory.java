// Stand-in for the old WeChat SDK's WXAPIFactory (WeChat pay, a billing service; not served). The
// API reports WeChat as installed with pay support and accepts requests, but answers unpaid: no
// payment ever completes and no result is ever reported back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory
{
    /** The API level reported for the stand-in WeChat: the first one with pay support. */
    static final int SUPPORTED_API = 570425345;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature)
    {
        return new StandInApi();
    }

    private static class StandInApi implements IWXAPI
    {
        private boolean registered;

        @Override
        public boolean registerApp(String appId)
        {
            registered = true;
            return true;
        }

        @Override
        public void unregisterApp()
        {
            registered = false;
        }

        @Override
        public int getWXAppSupportAPI()
        {
            return SUPPORTED_API;
        }

        /** Accepted; the payment is never made. */
        @Override
        public boolean sendReq(PayReq req)
        {
            Log.i("WXAPI", "pay request for prepay id " + (req == null ? null : req.prepayId)
                    + " accepted; no payment is made");
            return registered && req != null;
        }
    }
}
