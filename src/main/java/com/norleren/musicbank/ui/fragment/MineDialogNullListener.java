package com.norleren.musicbank.ui.fragment;

import android.content.DialogInterface;

/**
 * Dialog click listener that forwards the dialog and the button index unchanged to
 * MineFragment.onAvatarDialogPositive.
 */
final class MineDialogNullListener implements DialogInterface.OnClickListener {
    private final MineFragment fragment;

    private MineDialogNullListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(MineFragment fragment) {
        return new MineDialogNullListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onAvatarDialogPositive(dialog, which);
    }
}
