// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the SDK's preference helper, kept in the app's SharedPreferences.
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class IMPrefsTools
{
    private static final String PREFS_NAME = "ywim_prefs";

    private static SharedPreferences prefs(Context context)
    {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringPrefs(Context context, String key, String value)
    {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored value, or "" when none. */
    public static String getStringPrefs(Context context, String key)
    {
        return prefs(context).getString(key, "");
    }

    public static void removePrefs(Context context, String key)
    {
        prefs(context).edit().remove(key).apply();
    }
}
