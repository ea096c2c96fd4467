// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): conversation types (the app only checks SHOP, the customer-service chat).
package com.alibaba.mobileim.conversation;

public enum YWConversationType
{
    SHOP
}
