package com.norleren.musicbank.ui.fragment;

import android.content.DialogInterface;

/**
 * Dialog click listener that forwards the dialog and the button index unchanged to
 * MineFragment.onLessonConfirmed.
 */
final class MineDialogSecondListener implements DialogInterface.OnClickListener {
    private final MineFragment fragment;

    private MineDialogSecondListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(MineFragment fragment) {
        return new MineDialogSecondListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onLessonConfirmed(dialog, which);
    }
}
