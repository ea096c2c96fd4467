package com.norleren.musicbank.ywim;

import android.content.DialogInterface;

/**
 * Lambda替代:消息列表长按操作监听选项2
 */
final class MessageLongClickOption2 implements DialogInterface.OnClickListener {
    private static final MessageLongClickOption2 INSTANCE = new MessageLongClickOption2();

    private MessageLongClickOption2(){}

    /**
     * Stateless and shared like option 1. It forwards the dialog and index to the second
     * ChattingOperationCustom handler.
     */
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        ChattingOperationCustom._lambda$onMessageLongClick$2(dialog, which);
    }
}
