package com.norleren.musicbank.ywim;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * 消息通知栏的定制，绑定在 NOTIFICATION_POINTCUT 上，由SDK用 (Pointcut) 构造。
 */
public class NotificationInitHelper {

    public NotificationInitHelper(Pointcut pointcut) {
    }

    /**
     * 通知栏相关的初始化，IMManager 创建 IM kit 后调用。
     * 通知使用SDK的默认设置，这里没有需要改的。
     */
    public static void init() {
    }
}
