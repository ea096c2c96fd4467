// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the core of a YWIMKit, holding the login state and connection listeners.
package com.alibaba.mobileim;

import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YWIMCore
{
    /** Kept as the SDK would; the stand-in never loses its (absent) connection. */
    private final List<IYWConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile YWLoginState loginState = YWLoginState.idle;

    YWIMCore()
    {
    }

    public void addConnectionListener(IYWConnectionListener listener)
    {
        if (listener != null && !connectionListeners.contains(listener))
        {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(IYWConnectionListener listener)
    {
        connectionListeners.remove(listener);
    }

    public YWLoginState getLoginState()
    {
        return loginState;
    }

    void setLoginState(YWLoginState loginState)
    {
        this.loginState = loginState;
    }
}
