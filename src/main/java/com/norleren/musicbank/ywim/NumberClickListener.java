package com.norleren.musicbank.ywim;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Lambda替代:点击号码操作监听
 */
final class NumberClickListener implements DialogInterface.OnClickListener {
    private final String[] options;
    private final String title;
    private final Activity activity;

    private NumberClickListener(String[] options, String title, Activity activity) {
        this.options = options;
        this.title = title;
        this.activity = activity;
    }

    /**
     * Keeps the option list, title and Activity of one number dialog. It hands them, with the
     * chosen index, to ChattingOperationCustom.
     */
    public static DialogInterface.OnClickListener create(String[] options, String title, Activity activity) {
        return new NumberClickListener(options, title, activity);
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        ChattingOperationCustom._lambda$onNumberClick$4(this.options, this.title, this.activity, dialog, which);
    }
}
