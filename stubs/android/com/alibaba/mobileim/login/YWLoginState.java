// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the IM login state.
package com.alibaba.mobileim.login;

public enum YWLoginState
{
    idle(0),
    success(1),
    disconnect(2);

    private final int value;

    YWLoginState(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /** The state with this value; an unknown value (e.g. -1, no kit) is idle. */
    public static YWLoginState valueOf(int value)
    {
        for (YWLoginState state : values())
        {
            if (state.value == value)
            {
                return state;
            }
        }
        return idle;
    }
}
