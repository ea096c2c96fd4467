// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the contact service of a YWIMKit.
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.List;

public interface IYWContactService
{
    void setContactHeadClickCallback(IYWContactHeadClickCallback callback);

    void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback);

    /** Calls back onSuccess(List<YWProfileInfo>) on the main thread. */
    void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback);

    void notifyContactProfileUpdate(String userId, String appKey);
}
