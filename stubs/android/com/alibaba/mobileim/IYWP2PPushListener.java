// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): listener of pushed one-to-one messages (kept; the stand-in has no server,
// so it is never called).
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;

public interface IYWP2PPushListener
{
    void onPushMessage(IYWContact contact, YWMessage message);
}
