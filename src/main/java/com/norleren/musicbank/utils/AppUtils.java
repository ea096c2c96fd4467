/*
 * Static helpers shared across the app: connectivity and storage checks, resource and version
 * lookups, input validation, dialing, login state, hashing and encoding, duration formatting and
 * clearing input-method view references. The session methods write the phone and user id both to
 * UserPrefs and to the IM preference store under "user_id" and "user_password", and
 * clearUserSession removes both again. The IM password is not entered by the user; it is the MD5
 * hex of the phone plus AppConfig.idSuffix. Several helpers ignore any passed context and use the
 * application context from MusicBankApp.
 */
package com.norleren.musicbank.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.mobileim.utility.IMPrefsTools;
import com.norleren.musicbank.global.AppConfig;
import com.norleren.musicbank.global.MusicBankApp;
import com.norleren.musicbank.ywim.IMManager;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            // Only the null check uses the argument; the service itself comes from the application
            // context. With no active network the result is false.
            ConnectivityManager connectivity = (ConnectivityManager) MusicBankApp.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getStringById(int id) {
        return MusicBankApp.getContext().getResources().getString(id);
    }

    public static int getVersionCode() {
        int versionCode = 0;
        PackageManager pm = MusicBankApp.get().getPackageManager();
        try {
            // If the package lookup fails, the stack trace is printed and 0 is returned.
            versionCode = pm.getPackageInfo(MusicBankApp.get().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static boolean isValidPhone(String phone) {
        // Eleven digits: 1, then one of 3, 5, 7 or 8, then nine more. matches() needs the whole
        // string to fit, so "13812345678" passes and "14812345678" or a twelve-digit string fails.
        // The phone must not be null.
        String regex = "^1[3578]\\d{9}";
        return TextUtils.isEmpty(regex) ? false : phone.matches(regex);
    }

    public static boolean isValidPassword(String password) {
        if (password == null) {
            return false;
        }
        // Six to twenty ASCII letters or digits and nothing else: "abc123" passes, while "abc12"
        // and "abc 123" fail.
        String regex = "[a-zA-Z0-9]{6,20}";
        return password.matches(regex);
    }

    public static void dialPhone(String customerTel) {
        if (!TextUtils.isEmpty(customerTel)) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + customerTel));
            // NEW_TASK is needed because the dialer is started from the application object rather
            // than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MusicBankApp.get().startActivity(intent);
        }
    }

    public static boolean isLoggedIn() {
        // Logged in if the phone is already in memory, or if a phone is persisted and the IM kit
        // exists.
        return !TextUtils.isEmpty(MusicBankApp.PHONE) ||
                (!TextUtils.isEmpty(UserPrefs.getInstance().getPhone()) && IMManager.getInstance().getIMKit() != null);
    }

    public static String base64Encode(String somethingMayUsedForUrl) {
        // Bytes use the platform default charset, and Base64.DEFAULT uses + and / and adds line
        // breaks, including one at the end of the output.
        return Base64.encodeToString(somethingMayUsedForUrl.getBytes(), Base64.DEFAULT);
    }

    public static String md5(String input) {
        String md5 = null;

        // Yields 32 uppercase hex characters; any exception, including one from a null input, is
        // swallowed and null is returned.
        try {
            //Create MessageDigest object for MD5
            MessageDigest digest = MessageDigest.getInstance("MD5");

            //Update input string in message digest
            digest.update(input.getBytes("UTF-8"));

            //Converts message digest value in base 16 (hex)
            byte[] bs = digest.digest();

            char[] HEX = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            char[] chars = new char[bs.length * 2];

            int index = 0;
            for (byte b : bs) {
                // The byte is sign-extended to an int before shifting, so the mask keeps just the
                // high nibble: (byte) 0xAB becomes "A" then "B".
                int x = b >>> 4 & 0xf;
                chars[index++] = HEX[x];
                x = b & 0xf;
                chars[index++] = HEX[x];
            }
            md5 = new String(chars);

        } catch (Exception e) {

        }

        return md5;

    }

    public static void saveUserSession(String phone, int userId, String name) {
        UserPrefs.getInstance().setPhone(phone);
        UserPrefs.getInstance().setUserId(userId);
        UserPrefs.getInstance().setUserName(name);
        // The UserPrefs setters above already set PHONE and ID; these lines repeat that and add
        // NICK_NAME, which those setters do not touch.
        MusicBankApp.ID = userId;
        MusicBankApp.PHONE = phone;
        MusicBankApp.NICK_NAME = name;

        String password = AppUtils.md5(phone + AppConfig.idSuffix);
        IMPrefsTools.setStringPrefs(MusicBankApp.getContext(), "user_id", phone);
        IMPrefsTools.setStringPrefs(MusicBankApp.getContext(), "user_password", password);
    }

    public static void clearUserSession() {
        UserPrefs.getInstance().clear();
        IMPrefsTools.removePrefs(MusicBankApp.get(), "user_id");
        IMPrefsTools.removePrefs(MusicBankApp.get(), "user_password");
    }

    /**
     * Same persistence as saveUserSession, but the user name and NICK_NAME are left unchanged; the
     * setters still update MusicBankApp.PHONE and ID.
     */
    public static void saveUserCredentials(String phone, int userId) {
        UserPrefs.getInstance().setPhone(phone);
        UserPrefs.getInstance().setUserId(userId);

        String password = AppUtils.md5(phone + AppConfig.idSuffix);
        IMPrefsTools.setStringPrefs(MusicBankApp.getContext(), "user_id", phone);
        IMPrefsTools.setStringPrefs(MusicBankApp.getContext(), "user_password", password);
    }

    /**
     * Nulls hidden InputMethodManager fields that point at views of the given context, so the
     * system service stops holding them. A field that does not exist prints a stack trace and the
     * loop moves on.
     */
    public static void clearInputMethodViews(Context activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    MusicBankApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                String[] fieldNameArray = {"mCurRootView", "mServedView", "mNextServedView"};
                for (int i = 0, length = fieldNameArray.length; i < length; i++) {
                    String fieldName = fieldNameArray[i];
                    try {
                        Field field = inputMethodManager.getClass().getDeclaredField(fieldName);
                        if (!field.isAccessible()) {
                            field.setAccessible(true);
                        }
                        Object view = field.get(inputMethodManager);
                        if (view != null && view instanceof View) {
                            // Null or non-View values are skipped; the first view from a different
                            // context ends the whole loop and leaves later fields untouched.
                            if (((View) view).getContext() == activity) {
                                field.set(inputMethodManager, null);
                            } else {
                                break;
                            }
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static String formatDuration(long ms) {
        // Rounds to the nearest second: 3723600 ms gives 3724 s, so sec 4, min 62 % 60 = 2 and
        // hour 1, giving "01:02:04". Hours do not wrap, so 100 hours prints as "100:00:00".
        int s = (int) ((double) ms / 1000 + 0.5);
        int sec = s % 60;
        int min = (int) (((double) s / 60) % 60);
        int hour = (int) ((double) s / 3600);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);

    }

    public static String sha1(String s) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            // Bytes use the platform default charset; the digest comes back as 40 lowercase hex
            // characters via toHexString.
            digest.update(s.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return toHexString(digest.digest());
    }

    /**
     * Converts bytes to a lowercase hex string.
     */
    public static String toHexString(byte[] b) {
        String result = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                result += "0" + hex;    // pads a single digit, e.g. `f` becomes `0f`
            } else {
                result += hex;
            }
        }
        return result;
    }

}
