/*
 * Lazily created singleton over one private SharedPreferences file holding the user's phone, id,
 * name, order name and photo path. The phone, id and name setters also copy each value into
 * MusicBankApp's static fields, so memory matches storage after each write.
 */
package com.norleren.musicbank.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norleren.musicbank.global.MusicBankApp;

public class UserPrefs {

    private static UserPrefs instance;
    private Context context;

    private UserPrefs(Context context) {
        this.context = context;
    }

    public static UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs(MusicBankApp.getContext());
        }
        return instance;
    }

    public String getPhone() {
        return prefs().getString("phone", "");
    }

    public void setPhone(String num) {
        // commit() writes synchronously, so the value is stored before the static field is set.
        editor().putString("phone", num).commit();
        MusicBankApp.PHONE = num;
    }

    public int getUserId() {
        // -1 means no user, the same value clear() puts into MusicBankApp.ID.
        return prefs().getInt("user_id", -1);
    }

    public void setUserId(int id) {
        editor().putInt("user_id", id).commit();
        MusicBankApp.ID = id;
    }

    public void setUserName(String name) {
        editor().putString("user_name", name).commit();
        MusicBankApp.NAME = name;
    }

    public String getUserName() {
        return prefs().getString("user_name", "");
    }

    private SharedPreferences prefs() {
        // Fetched on every call; the platform caches one instance per file name, so reads and
        // edits share state.
        return context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor editor() {
        return prefs().edit();
    }

    public String getOrderName() {
        return prefs().getString("order_name", "");
    }

    public void setOrderName(String name) {
        editor().putString("order_name", name).commit();
    }

    public void setPhotoPath(String path) {
        editor().putString("photo_path", path).commit();
    }

    public String getPhotoPath() {
        return prefs().getString("photo_path", "");
    }

    public void clear() {
        // Wipes every key in the file, order name and photo path included, and then resets the
        // static session fields.
        editor().clear().commit();
        MusicBankApp.NICK_NAME = null;
        MusicBankApp.NAME = null;
        MusicBankApp.PHONE = null;
        MusicBankApp.ID = -1;
        MusicBankApp.AVATAR = null;
    }

}
