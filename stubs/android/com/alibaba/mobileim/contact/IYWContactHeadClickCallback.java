// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the app's handler of clicks on a contact's head.
package com.alibaba.mobileim.contact;

import android.content.Context;
import android.content.Intent;

public interface IYWContactHeadClickCallback
{
    Intent onDisposeProfileHeadClick(Context context, String userId, String appKey);

    Intent onShowProfileActivity(String userId, String appKey);
}
