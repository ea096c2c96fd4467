package com.norleren.musicbank.ui.fragment;

import android.content.DialogInterface;

import java.util.List;

/**
 * Dialog listener tied to the list captured at creation. The clicked index is passed with that
 * same list to MineFragment.onLessonChosen.
 */
final class MineDialogClickListener implements DialogInterface.OnClickListener {
    private final MineFragment fragment;
    private final List list;

    private MineDialogClickListener(MineFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    public static DialogInterface.OnClickListener create(MineFragment fragment, List list) {
        return new MineDialogClickListener(fragment, list);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onLessonChosen(list, dialog, which);
    }
}
