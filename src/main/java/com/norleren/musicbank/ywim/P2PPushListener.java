/*
 * One instance only: the private constructor leaves getInstance as the sole source, so IMManager's
 * remove-then-add always acts on the same object.
 */
package com.norleren.musicbank.ywim;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;

/**
 * 单聊消息推送的监听，交给 IMManager.handleP2PMessage 处理
 */
final class P2PPushListener implements IYWP2PPushListener {
    private static final P2PPushListener INSTANCE = new P2PPushListener();

    private P2PPushListener(){}

    public static IYWP2PPushListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onPushMessage(final IYWContact appContact, final YWMessage message) {
        IMManager.handleP2PMessage(appContact, message);
    }
}
