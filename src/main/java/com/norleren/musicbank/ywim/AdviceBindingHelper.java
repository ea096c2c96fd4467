/*
 * Registers four customisation classes with the SDK's advice binder, each against its own
 * pointcut: chat fragment UI, chat fragment operations, notifications and the global SDK config.
 */
package com.norleren.musicbank.ywim;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

public class AdviceBindingHelper {

    public static void bindAdvices() {
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT,ChattingUICustom.class);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT,ChattingOperationCustom.class);
        AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, NotificationInitHelper.class);
        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, IMGlobalConfig.class);
    }

}
