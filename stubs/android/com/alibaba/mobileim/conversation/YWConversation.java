// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): a conversation, as handed to the chatting page customisation.
package com.alibaba.mobileim.conversation;

public abstract class YWConversation
{
    public abstract YWConversationType getConversationType();

    /** A YWP2PConversationBody for P2P and SHOP conversations. */
    public abstract Object getConversationBody();
}
