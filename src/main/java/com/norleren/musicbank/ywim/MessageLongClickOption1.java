package com.norleren.musicbank.ywim;

import android.content.DialogInterface;

/**
 * Lambda替代:消息列表长按操作监听选项1
 */
final class MessageLongClickOption1 implements DialogInterface.OnClickListener {
    private static final MessageLongClickOption1 INSTANCE = new MessageLongClickOption1();

    private MessageLongClickOption1(){}

    /**
     * Captures nothing, so one shared instance serves every dialog. Clicks go to
     * ChattingOperationCustom with the chosen index.
     */
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        ChattingOperationCustom._lambda$onMessageLongClick$1(dialog, which);
    }
}
