// Stand-in for the Alibaba mobile IM SDK (OpenIM, not served): one user's IM kit. There is no IM
// server: login succeeds for a non-empty user id and password, logout always succeeds, listeners are
// kept, callbacks run on the main thread, and the chat screen is StandInChattingActivity.
package com.alibaba.mobileim;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.login.YWLoginState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YWIMKit
{
    /** Error code passed to onError when the credentials are missing. */
    static final int ERROR_EMPTY_CREDENTIALS = -1;

    private final String userId;
    private final String appKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final YWIMCore imCore = new YWIMCore();
    private final LoginService loginService = new LoginService();
    private final ConversationService conversationService = new ConversationService();
    private final ContactService contactService = new ContactService();

    YWIMKit(String userId, String appKey)
    {
        this.userId = userId;
        this.appKey = appKey;
    }

    public YWIMCore getIMCore()
    {
        return imCore;
    }

    public IYWLoginService getLoginService()
    {
        return loginService;
    }

    public IYWConversationService getConversationService()
    {
        return conversationService;
    }

    public IYWContactService getContactService()
    {
        return contactService;
    }

    /** An Intent for the stand-in chat screen with this customer-service contact. */
    public Intent getChattingActivityIntent(EServiceContact contact)
    {
        Intent intent = new Intent(YWChannel.getApplication(), StandInChattingActivity.class);
        intent.putExtra(StandInChattingActivity.EXTRA_USER_ID, userId);
        intent.putExtra(StandInChattingActivity.EXTRA_APP_KEY, appKey);
        intent.putExtra(StandInChattingActivity.EXTRA_TARGET_ID, contact.getUserId());
        return intent;
    }

    /** The contact the app's profile callback gives for this id, or null. */
    IYWContact fetchContactInfo(String targetId)
    {
        IYWCrossContactProfileCallback callback = contactService.crossContactProfileCallback;
        return callback == null ? null : callback.onFetchContactInfo(targetId, appKey);
    }

    private void post(Runnable runnable)
    {
        mainHandler.post(runnable);
    }

    private class LoginService implements IYWLoginService
    {
        @Override
        public void login(YWLoginParam param, final IWxCallback callback)
        {
            final boolean ok = param != null && !TextUtils.isEmpty(param.userId)
                    && !TextUtils.isEmpty(param.password);
            YWAPI.log("login " + (param == null ? null : param.userId) + (ok ? " ok" : " refused"));
            post(() ->
            {
                if (ok)
                {
                    imCore.setLoginState(YWLoginState.success);
                    if (callback != null)
                    {
                        callback.onSuccess();
                    }
                }
                else if (callback != null)
                {
                    callback.onError(ERROR_EMPTY_CREDENTIALS, "IM login needs a user id and a password");
                }
            });
        }

        @Override
        public void logout(final IWxCallback callback)
        {
            YWAPI.log("logout " + userId);
            post(() ->
            {
                imCore.setLoginState(YWLoginState.idle);
                if (callback != null)
                {
                    callback.onSuccess();
                }
            });
        }
    }

    /** Keeps the P2P push listeners; with no server, no message is ever pushed. */
    private static class ConversationService implements IYWConversationService
    {
        private final List<IYWP2PPushListener> p2pPushListeners = new CopyOnWriteArrayList<>();

        @Override
        public void addP2PPushListener(IYWP2PPushListener listener)
        {
            if (listener != null && !p2pPushListeners.contains(listener))
            {
                p2pPushListeners.add(listener);
            }
        }

        @Override
        public void removeP2PPushListener(IYWP2PPushListener listener)
        {
            p2pPushListeners.remove(listener);
        }
    }

    private class ContactService implements IYWContactService
    {
        volatile IYWContactHeadClickCallback contactHeadClickCallback;
        volatile IYWCrossContactProfileCallback crossContactProfileCallback;

        @Override
        public void setContactHeadClickCallback(IYWContactHeadClickCallback callback)
        {
            contactHeadClickCallback = callback;
        }

        @Override
        public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback)
        {
            crossContactProfileCallback = callback;
        }

        /** Answers one profile per id, with no avatar (the stand-in has no profile store). */
        @Override
        public void fetchUserProfile(List<String> userIds, String appKey, final IWxCallback callback)
        {
            final List<YWProfileInfo> profiles = new ArrayList<>();
            for (String id : userIds)
            {
                YWProfileInfo info = new YWProfileInfo();
                info.userId = id;
                profiles.add(info);
            }
            if (callback != null)
            {
                post(() -> callback.onSuccess(profiles));
            }
        }

        /** Nothing is cached by the stand-in, so there is nothing to refresh. */
        @Override
        public void notifyContactProfileUpdate(String userId, String appKey)
        {
        }
    }
}
