package com.norleren.musicbank.ywim;

import com.alibaba.mobileim.aop.Pointcut;

/**
 * 聊天界面的操作定制，由 AdviceBindingHelper 绑定，SDK用 (Pointcut) 构造。
 * 没有改动SDK的默认操作。
 */
public class ChattingOperationCustom {

    public ChattingOperationCustom(Pointcut pointcut) {
    }
}
