package com.norleren.musicbank.ywim;

import android.content.DialogInterface;

/**
 * Lambda替代:消息列表长按操作监听选项3
 */
final class MessageLongClickOption3 implements DialogInterface.OnClickListener {
    private static final MessageLongClickOption3 INSTANCE = new MessageLongClickOption3();

    private MessageLongClickOption3(){}

    /**
     * Stateless and shared like option 1. It forwards the dialog and index to the third
     * ChattingOperationCustom handler.
     */
    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        ChattingOperationCustom._lambda$onMessageLongClick$3(dialog, which);
    }
}
