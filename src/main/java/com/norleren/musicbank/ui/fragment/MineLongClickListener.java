/*
 * A long-click listener that hands the pressed view to MineFragment.showAvatarDialog. It returns
 * that method's result, which tells Android whether the long click was consumed.
 */
package com.norleren.musicbank.ui.fragment;

import android.view.View;

final class MineLongClickListener implements View.OnLongClickListener {
    private final MineFragment fragment;

    private MineLongClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnLongClickListener create(MineFragment fragment) {
        return new MineLongClickListener(fragment);
    }

    @Override
    public boolean onLongClick(View view) {
        return fragment.showAvatarDialog(view);
    }
}
