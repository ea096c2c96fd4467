package com.norleren.musicbank.ui.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Asks where a new photo comes from: the gallery (picPacker) or the camera (camera).
 */
public abstract class ChoocePhotoDialog {
    private static final String[] ITEMS = {"从相册选择", "拍照"};
    private AlertDialog mDialog;

    public ChoocePhotoDialog(Context context) {
        mDialog = new AlertDialog.Builder(context)
                .setTitle("选择照片")
                .setItems(ITEMS, (dialog, which) -> {
                    // The list dismisses the dialog itself after the click.
                    if (which == 0) {
                        picPacker();
                    } else {
                        camera();
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        mDialog.show();
    }

    // 从相册选择
    public abstract void picPacker();

    // 拍照
    public abstract void camera();
}
