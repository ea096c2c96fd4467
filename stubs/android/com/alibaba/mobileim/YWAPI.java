// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): entry point. Keeps one YWIMKit per
// user and app key; the kits talk to no server (see YWIMKit).
package com.alibaba.mobileim;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class YWAPI
{
    private static final String TAG = "YWAPI";
    private static final Map<String, YWIMKit> kits = new HashMap<>();
    private static volatile boolean logOutput;

    public static void enableSDKLogOutput(boolean enable)
    {
        logOutput = enable;
    }

    public static void init(Application application, String appKey)
    {
        YWChannel.application = application;
        log("init, app key " + appKey);
    }

    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey)
    {
        String key = appKey + "/" + userId;
        YWIMKit kit = kits.get(key);
        if (kit == null)
        {
            kit = new YWIMKit(userId, appKey);
            kits.put(key, kit);
        }
        return kit;
    }

    /** The kit made earlier for this user, or null. */
    static synchronized YWIMKit findKit(String userId, String appKey)
    {
        return kits.get(appKey + "/" + userId);
    }

    static void log(String message)
    {
        if (logOutput)
        {
            Log.d(TAG, message);
        }
    }
}
