package com.norleren.musicbank.ui.fragment;

import android.content.DialogInterface;

/**
 * Dialog click listener that forwards the dialog and the button index unchanged to
 * HomeFragment.onLessonConfirmed.
 */
final class HomeDialogSecondListener implements DialogInterface.OnClickListener {
    private final HomeFragment fragment;

    private HomeDialogSecondListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(HomeFragment fragment) {
        return new HomeDialogSecondListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onLessonConfirmed(dialog, which);
    }
}
