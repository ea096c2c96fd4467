// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): a contact as the app describes it to the SDK.
package com.alibaba.mobileim.contact;

public interface IYWContact
{
    String getAppKey();

    String getAvatarPath();

    String getShowName();

    String getUserId();
}
