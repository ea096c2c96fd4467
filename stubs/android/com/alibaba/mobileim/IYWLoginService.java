// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the login service of a YWIMKit.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService
{
    /** Succeeds for a non-empty user id and password; the callback runs on the main thread. */
    void login(YWLoginParam param, IWxCallback callback);

    void logout(IWxCallback callback);
}
