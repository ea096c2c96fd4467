// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the body of a custom message.
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody
{
    private final String content;
    private final int transparentFlag;

    public YWCustomMessageBody(String content, int transparentFlag)
    {
        this.content = content;
        this.transparentFlag = transparentFlag;
    }

    public String getContent()
    {
        return content;
    }

    /** 1 for a transparent (not shown) message. */
    public int getTransparentFlag()
    {
        return transparentFlag;
    }
}
