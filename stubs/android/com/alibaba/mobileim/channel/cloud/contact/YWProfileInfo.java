// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): a fetched user profile, as passed to fetchUserProfile's callback.
package com.alibaba.mobileim.channel.cloud.contact;

public class YWProfileInfo
{
    public String userId;
    /** Avatar URL; the stand-in has none. */
    public String icon;
}
