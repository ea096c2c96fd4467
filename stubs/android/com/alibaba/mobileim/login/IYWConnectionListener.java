// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): listener of the IM connection. The stand-in has no server, so it keeps the
// listeners but never disconnects.
package com.alibaba.mobileim.login;

public interface IYWConnectionListener
{
    void onDisconnect(int errorCode, String info);

    void onReConnecting();

    void onReConnected();
}
