// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): a received message (the stand-in has no server, so none arrive).
package com.alibaba.mobileim.conversation;

public interface YWMessage
{
    /** The body, e.g. a YWCustomMessageBody for custom messages. */
    Object getMessageBody();

    int getSubType();
}
