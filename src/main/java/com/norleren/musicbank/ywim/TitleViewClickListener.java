package com.norleren.musicbank.ywim;

import android.support.v4.app.Fragment;
import android.view.View;

final class TitleViewClickListener implements View.OnClickListener {
    private final Fragment fragment;

    private TitleViewClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * One instance per fragment. It forwards title clicks, with that fragment, to
     * ChattingUICustom.
     */
    public static View.OnClickListener create(Fragment fragment) {
        return new TitleViewClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        ChattingUICustom._lambda$getCustomTitleView$0(this.fragment, view);
    }
}
