// Stand-in for the Alibaba wxlib SysUtil (part of the mobile IM SDK, not served): process checks.
// The stand-in IM runs no TCMS service process, so the app always runs in its main process.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

public class SysUtil
{
    private static Application application;

    public static void setApplication(Application app)
    {
        application = app;
    }

    /** Never: the stand-in has no TCMS service process. */
    public static boolean isTCMSServiceProcess(Context context)
    {
        return false;
    }

    /** Always: the app declares no other process. */
    public static boolean isMainProcess()
    {
        return true;
    }
}
