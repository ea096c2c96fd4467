// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the app's provider of contact profiles.
package com.alibaba.mobileim.contact;

import android.content.Intent;

import com.alibaba.mobileim.lib.model.contact.Contact;

public interface IYWCrossContactProfileCallback
{
    Intent onShowProfileActivity(String userId, String appKey);

    IYWContact onFetchContactInfo(String userId, String appKey);

    void updateContactInfo(Contact contact);
}
