// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the customisation points the app binds advice classes to.
package com.alibaba.mobileim.aop;

public enum PointCutEnum
{
    CHATTING_FRAGMENT_OPERATION_POINTCUT,
    CHATTING_FRAGMENT_UI_POINTCUT,
    NOTIFICATION_POINTCUT,
    YWSDK_GLOBAL_CONFIG_POINTCUT
}
