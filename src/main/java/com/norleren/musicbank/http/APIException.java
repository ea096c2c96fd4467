/*
 * Unchecked exception holding a server result code and message; ApiClient's mappers throw it when
 * a response code is not 0.
 */
package com.norleren.musicbank.http;

public class APIException extends RuntimeException
{
    private final int mCode;
    private final String mMsg;

    public APIException(int code, String msg)
    {
        mCode = code;
        mMsg = msg;
    }

    public int getCode()
    {
        return mCode;
    }

    public String getMsg()
    {
        return mMsg;
    }
}
