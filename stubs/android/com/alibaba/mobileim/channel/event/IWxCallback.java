// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): result callback of the SDK's calls.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback
{
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
