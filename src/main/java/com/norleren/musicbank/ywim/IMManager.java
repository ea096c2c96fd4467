/*
 * Keeps one shared manager that owns the IM kit for the current user, and sends login, logout,
 * chat opening and connection events through it. The kit is created in initKit, which also
 * registers the connection and one-to-one push listeners, notification setup and profile
 * callbacks. Every public action checks the kit and does nothing while it is null. Logout clears
 * the kit before asking the SDK to sign out, so initKit must run again before the next login. A
 * forced disconnect is reported by a local broadcast and by starting the login screen.
 */
package com.norleren.musicbank.ywim;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.ui.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class IMManager {

    private static IMManager instance = new IMManager();

    public static IMManager getInstance() {
        return instance;
    }

    /**
     * The same key goes to YWAPI.init and to getIMKitInstance, which ties the SDK and the kit to
     * one app.
     */
    public final static String appKey = AppConfig.imAppKey;

    private YWIMKit imKit;
    private ConnectionListener connectionListener;
    private YWLoginState loginState;
    private IWxCallback loginCallback;
    private IYWP2PPushListener p2pPushListener;
    private Application application;

    public IMManager() {
        connectionListener = new ConnectionListener();
        loginState = YWLoginState.idle;
        p2pPushListener = P2PPushListener.getInstance();
    }

    /**
     * The SDK is always initialised. The kit is built only for a non-empty user id. Until initKit
     * runs, login, openChattingActivity and logout do nothing.
     */
    public void init(Application application, String userId) {
        this.application = application;
        YWAPI.init(application, appKey);
        if (!TextUtils.isEmpty(userId)) {
            initKit(userId);
        }
    }

    public void initKit(String userId) {
        imKit = (YWIMKit) YWAPI.getIMKitInstance(userId, appKey);
        registerConnectionListener();
        registerP2PListener();
        NotificationInitHelper.init();
        UserProfileHelper.registerCallbacks();
    }

    private void registerP2PListener() {
        if (imKit == null) return;

        final IYWConversationService conversationService = imKit.getConversationService();
        // Removing the listener before adding it keeps a repeated initKit from registering the
        // same instance twice.
        conversationService.removeP2PPushListener(p2pPushListener);
        conversationService.addP2PPushListener(p2pPushListener);
    }

    static void handleP2PMessage(final IYWContact appContact, final YWMessage message) {
        // Only messages with sub-type 66 and a custom body whose transparent flag is 1 are parsed;
        // content that isn't valid JSON ends in the empty catch.
        if (message.getSubType() == 66) {
            final YWCustomMessageBody messageBody = (YWCustomMessageBody) message.getMessageBody();
            if (messageBody.getTransparentFlag() == 1) {
                final String content = messageBody.getContent();

                try {
                    final JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.has("text")) {
                        jsonObject.getString("text");
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    private void registerConnectionListener() {
        if (imKit == null) return;
        final YWIMCore imCore = imKit.getIMCore();
        // This is the same remove-then-add step as for the push listener, here for the connection
        // listener.
        imCore.removeConnectionListener(connectionListener);
        imCore.addConnectionListener(connectionListener);
    }

    public YWIMKit getIMKit() {
        return imKit;
    }

    private void setLoginState(YWLoginState loginState) {
        this.loginState = loginState;
    }

    private void broadcastLoginState(YWLoginState loginState) {
        Intent intent = new Intent(LoginActivity.AUTO_LOGIN_STATE_ACTION);
        intent.putExtra("state", loginState.getValue());
        // Receivers filter on LoginActivity.AUTO_LOGIN_STATE_ACTION and read the int extra
        // "state", which holds the enum's getValue.
        LocalBroadcastManager.getInstance(YWChannel.getApplication()).sendBroadcast(intent);
    }

    public void login(String userId, String userPassword, IWxCallback callback) {
        // The callback is stored even when there is no kit, but then no login starts and nothing
        // here calls it.
        loginCallback = callback;
        //开始登录
        if (imKit != null) {
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userId, userPassword);
            IYWLoginService loginService = imKit.getLoginService();
            loginService.login(loginParam, loginCallback);
        }
    }

    public void openChattingActivity() {
        if (imKit != null) {
            EServiceContact eServiceContact = new EServiceContact("艺考神奇", 0);
            Intent intent = imKit.getChattingActivityIntent(eServiceContact);
            // NEW_TASK lets the chat screen start from a context that is not an Activity, such as
            // the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MusicBankApp.getContext().startActivity(intent);
        }
    }

    public void logout(IWxCallback callback) {
        if (imKit != null) {
            loginCallback = callback;
            IYWLoginService loginService = imKit.getLoginService();
            // The kit is cleared before the SDK call, so getLoginStateValue already returns -1 and
            // other actions stop while logout is still in progress.
            imKit = null;
            loginService.logout(loginCallback);
        }
    }

    public void clearLoginCallback() {
        loginCallback = null;
    }

    /**
     * Returns -1 when there is no kit; otherwise returns the SDK core's current login state value.
     */
    public int getLoginStateValue() {
        if (imKit == null)
            return -1;
        final YWIMCore imCore = imKit.getIMCore();
        final YWLoginState loginState = imCore.getLoginState();
        return loginState.getValue();
    }

    private class ConnectionListener implements IYWConnectionListener {

        @Override
        public void onDisconnect(int errorCode, String s) {
            // Only error code -3 is acted on; other codes are ignored, as are the reconnect
            // callbacks.
            if (errorCode == -3) {
                //被踢下线
                broadcastLoginState(YWLoginState.disconnect);
                IMManager.getInstance().setLoginState(YWLoginState.disconnect);
                Log.e("ConnectionListenerImpl", "onDisconnect: 被踢下线");

                // NEW_TASK is needed here for the same reason as in openChattingActivity.
                Intent intent = new Intent(MusicBankApp.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MusicBankApp.getContext().startActivity(intent);
            }
        }

        @Override
        public void onReConnecting() {

        }

        @Override
        public void onReConnected() {

        }

    }
}
