/*
 * Supplies the IM SDK with display names and avatars for chat contacts by registering callbacks on
 * the current kit's contact service. It runs from IMManager.initKit after the kit is set, and it
 * registers nothing when there is no kit. Lookups go through a static map keyed by user id. A miss
 * builds a placeholder contact, caches it, returns it at once and starts an async profile fetch. A
 * successful fetch replaces the cached entry and tells the SDK to refresh that contact, while a
 * failed one removes it. The fixed id that IMManager.openChattingActivity opens bypasses all of
 * this.
 */
package com.norleren.musicbank.ywim;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactHeadClickCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.lib.model.contact.Contact;
import com.norleren.musicbank.R;
import com.norleren.musicbank.utils.UserPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserProfileHelper {

    /**
     * The map lives for the whole process and is shared by every lookup; entries are removed only
     * one at a time, in the fetch callbacks.
     */
    private static Map<String, IYWContact> userInfoCache = new HashMap<>();

    public static void registerCallbacks() {
        YWIMKit mIMKit = IMManager.getInstance().getIMKit();
        if (mIMKit != null) {
            final IYWContactService contactService = mIMKit.getContactService();
            contactService.setContactHeadClickCallback(new IYWContactHeadClickCallback() {
                @Override
                public Intent onDisposeProfileHeadClick(Context context, final String userid, String appKey) {
                    return null;
                }

                @Override
                public Intent onShowProfileActivity(String userid, String appKey) {
                    return null;
                }
            });
            contactService.setCrossContactProfileCallback(new IYWCrossContactProfileCallback() {
                @Override
                public Intent onShowProfileActivity(String userId, String appKey) {
                    return null;
                }

                @Override
                public IYWContact onFetchContactInfo(final String userId, final String appKey) {
                    IYWContact contact = null;
                    // The service id gets a fixed nickname and the launcher icon, with no cache
                    // entry, no fetch and no user id.
                    if (userId.equals("艺考神奇")) {
                        contact = new UserInfo("学院派", R.mipmap.ic_launcher);
                        return contact;
                    }
                    //首先从内存中查找联系人信息
                    contact = userInfoCache.get(userId);
                    if (contact == null) {
                        // The name comes from local prefs, not from the contact, so every
                        // placeholder shows that name followed by the id; for example, name N and
                        // id 42 give "N(42)".
                        final String userName = UserPrefs.getInstance().getUserName();
                        contact = new UserInfo(userName + "(" + userId + ")", null, userId, appKey);
                        //添加到内存中
                        userInfoCache.put(userId, contact);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(userId);
                        contactService.fetchUserProfile(list, appKey, new IWxCallback() {

                            @Override
                            public void onSuccess(Object... result) {
                                if (result != null && result.length > 0) {
                                    // result[0] is cast unchecked to a list of profiles, and only
                                    // the first profile is used.
                                    List<YWProfileInfo> list = (List<YWProfileInfo>) result[0];
                                    if (list.size() > 0) {
                                        YWProfileInfo ywProfileInfo = list.get(0);
                                        // The placeholder's display name is kept; only the avatar
                                        // changes, to the fetched icon.
                                        IYWContact contact = new UserInfo(userName + "(" + userId + ")", ywProfileInfo.icon, userId, appKey);
                                        //更新缓存
                                        userInfoCache.remove(userId);
                                        // The entry moves from the requested id to the profile's
                                        // id, while the refresh notice uses the requested id.
                                        userInfoCache.put(ywProfileInfo.userId, contact);
                                        //通知SDK更新Contact信息
                                        contactService.notifyContactProfileUpdate(contact.getUserId(), appKey);
                                    }
                                }
                            }

                            @Override
                            public void onProgress(int i) {

                            }

                            // Dropping the placeholder lets the next lookup for this id build a
                            // new one and fetch again; an empty result in onSuccess instead leaves
                            // the placeholder cached.
                            @Override
                            public void onError(int i, String s) {
                                //更新缓存
                                userInfoCache.remove(userId);
                            }
                        });
                    }
                    return contact;
                }

                @Override
                public void updateContactInfo(Contact contact) {

                }
            });
        }
    }

    /**
     * Implements IYWContact with three constructors; any field a constructor doesn't set stays
     * null or 0, so the two-argument forms have no user id or app key.
     */
    private static class UserInfo implements IYWContact {
        private String mUserNick;
        private String mAvatarPath;
        private String mUserId;
        private String mAppKey;

        private int mLocalResId;

        public UserInfo(String userNick, String avatarPath) {
            mUserNick = userNick;
            mAvatarPath = avatarPath;
        }

        public UserInfo(String userNick, String avatarPath, String userId, String appKey) {
            mUserNick = userNick;
            mAvatarPath = avatarPath;
            mUserId = userId;
            mAppKey = appKey;
        }

        public UserInfo(String userNick, int localResId) {
            mUserNick = userNick;
            mLocalResId = localResId;
        }

        @Override
        public String getAppKey() {
            return mAppKey;
        }

        @Override
        public String getAvatarPath() {
            // A non-zero local resource id takes precedence and is returned as its decimal text;
            // otherwise the path is returned, and it may be null.
            return mLocalResId != 0 ? mLocalResId + "" : mAvatarPath;
        }

        @Override
        public String getShowName() {
            return mUserNick;
        }

        @Override
        public String getUserId() {
            return mUserId;
        }

        public void setUserNick(String mUserNick) {
            this.mUserNick = mUserNick;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "mUserNick='" + mUserNick + '\'' +
                    ", mAvatarPath='" + mAvatarPath + '\'' +
                    ", mUserId='" + mUserId + '\'' +
                    ", mAppKey='" + mAppKey + '\'' +
                    ", mLocalResId=" + mLocalResId +
                    '}';
        }
    }
}
