package com.norleren.musicbank.ywim;

import android.content.DialogInterface;
import android.view.View;

final class NumberDismissListener implements DialogInterface.OnDismissListener {
    private final View anchorView;

    private NumberDismissListener(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * One instance per anchor view. On dismissal it passes that view and the dialog to
     * ChattingOperationCustom.
     */
    public static DialogInterface.OnDismissListener create(View anchorView) {
        return new NumberDismissListener(anchorView);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ChattingOperationCustom._lambda$onNumberClick$5(this.anchorView, dialog);
    }
}
