/*
 * Shows toasts whose default view is replaced by a TextView with a drawable background, white text
 * and fixed padding. Every public method builds through makeToast and then shows the toast, and
 * the resource-id variants resolve strings through the stored app context.
 */
package com.norleren.musicbank.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norleren.musicbank.R;
import com.norleren.musicbank.global.MusicBankApp;

public class ToastUtils {

    /**
     * Read once when the class is first initialised and reused by every call.
     */
    private static Context context = MusicBankApp.getContext();

    public static void showShort(String content) {
        makeToast(content, Toast.LENGTH_SHORT).show();
    }

    public static void showShortRes(@StringRes int resId) {
        showShort(context.getString(resId));
    }

    public static void showLong(String content) {
        makeToast(content, Toast.LENGTH_LONG).show();
    }

    public static void showLongRes(@StringRes int resId) {
        showLong(context.getString(resId));
    }

    public static void showTop(@StringRes int resId) {
        showWithGravity(context.getString(resId), Toast.LENGTH_SHORT, Gravity.TOP);
    }

    public static void showWithGravity(String content, int duration, int gravity) {
        Toast toast = makeToast(content, duration);
        // The y offset is the toolbar height in pixels, so with TOP gravity the toast sits that
        // far below the top edge.
        toast.setGravity(gravity, 0, UiUtils.getDimenPx(R.dimen.toolbar_height));
        toast.show();
    }

    private static Toast makeToast(String content, int duration) {
        Toast toast = Toast.makeText(context, content, duration);
        TextView view = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        view.setBackgroundResource(R.drawable.fillet_green_bg_normal);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        view.setPadding(10, 20, 10, 20);
        view.setTextColor(UiUtils.getColor(android.R.color.white));
        view.setText(content);
        toast.setView(view);
        return toast;
    }

}
