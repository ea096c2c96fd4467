// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the conversation service of a YWIMKit.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.IYWP2PPushListener;

public interface IYWConversationService
{
    void addP2PPushListener(IYWP2PPushListener listener);

    void removeP2PPushListener(IYWP2PPushListener listener);
}
