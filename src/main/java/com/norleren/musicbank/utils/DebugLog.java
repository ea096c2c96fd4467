/*
 * Verbose logging behind a static flag that starts false, so calls do nothing.
 */
package com.norleren.musicbank.utils;

import android.util.Log;

public class DebugLog {

    private static boolean enabled = false;

    public static void verbose(String tag, String content) {
        if (enabled) {
            Log.v(tag, content);
        }
    }

}
