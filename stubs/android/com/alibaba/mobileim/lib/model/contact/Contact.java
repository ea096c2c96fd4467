// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): the SDK's contact model, only passed to IYWCrossContactProfileCallback.updateContactInfo
// (never called by the stand-in).
package com.alibaba.mobileim.lib.model.contact;

public class Contact
{
}
