// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): a customer-service (EService) contact to chat with.
package com.alibaba.mobileim.conversation;

public class EServiceContact
{
    private final String userId;

    /** groupId picks a service group in the real SDK; the stand-in has one. */
    public EServiceContact(String userId, int groupId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }
}
