// Stand-in for com.a.a.a, the obfuscated init of a library nobody could identify (not served): it
// does nothing; it only keeps MusicBankApp's call com.a.a.a.a(this) compiling.
package com.a.a;

import android.app.Application;

public class a
{
    public static void a(Application application)
    {
    }
}
