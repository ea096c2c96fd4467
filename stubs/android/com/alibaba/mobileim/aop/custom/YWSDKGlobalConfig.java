// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): global SDK switches the app overrides.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig
{
    public YWSDKGlobalConfig(Pointcut pointcut)
    {
    }

    public boolean enableInputStatus()
    {
        return false;
    }

    public boolean enableMsgReadStatus()
    {
        return false;
    }

    public boolean enableCompressContactHead()
    {
        return false;
    }
}
