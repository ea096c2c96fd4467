package com.norleren.musicbank.ywim;

import android.content.DialogInterface;

import com.alibaba.mobileim.conversation.YWMessage;

/**
 * Lambda替代方案定义:消息列表长按操作监听
 */
final class MessageLongClickListener implements DialogInterface.OnClickListener {
    private final YWMessage message;

    private MessageLongClickListener(final YWMessage message) {
        this.message = message;
    }

    /**
     * Each call wraps one message, so the dialog's click acts on the message that was
     * long-pressed. The click is forwarded to ChattingOperationCustom.
     */
    public static DialogInterface.OnClickListener create(final YWMessage message) {
        return new MessageLongClickListener(message);
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        ChattingOperationCustom._lambda$onMessageLongClick$0(this.message, dialog, which);
    }
}
