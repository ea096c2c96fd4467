/*
 * Resource and pixel helpers based on the application context, plus launchers for the gallery
 * picker, camera and system crop screen. Launch results return to the given activity's
 * onActivityResult under requestCode. A null directory falls back to a demostudio folder in
 * external storage, while a supplied one is placed beneath external storage.
 */
package com.norleren.musicbank.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.util.DisplayMetrics;

import com.norleren.musicbank.R;
import com.norleren.musicbank.global.MusicBankApp;

import java.io.File;

public class UiUtils {

    public static Context getAppContext() {
        return MusicBankApp.getContext();
    }

    public static int getColor(@ColorRes int colorId) {
        Resources resources = getAppContext().getResources();
        return resources.getColor(colorId);
    }

    public static int dpToPx(float value) {
        DisplayMetrics displayMetrics = getAppContext().getResources().getDisplayMetrics();
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which gives 5.
        return (int) ((value * displayMetrics.density) + 0.5);
    }

    public static int getDimenPx(@DimenRes int dimenId) {
        // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least 1
        // pixel.
        return MusicBankApp.get().getResources().getDimensionPixelSize(dimenId);
    }

    public static void pickOrCaptureImage(int type, File extraDir, String outputName,
                                          Activity activity, int requestCode) {
        if (activity != null) {
            File file = extraDir;
            if (file == null) {
                if (!AppUtils.isSdCardMounted()) {
                    // Without storage a toast is shown and file stays null; the gallery branch
                    // still runs, and only the camera branch stops.
                    ToastUtils.showLongRes(R.string.unable_get_sd_info);
                } else {
                    file = new File(Environment.getExternalStorageDirectory(), "/demostudio");
                }
            } else {
                // The supplied path is re-rooted, so new File("/photos") becomes <external
                // storage>/photos.
                file = new File(Environment.getExternalStorageDirectory(), file.getAbsolutePath());
            }
            if (file != null) {
                // The result is ignored; an already existing folder makes mkdirs return false
                // without harm.
                file.mkdirs();
            }
            final int TYPE_CAMERA = 1;
            final int TYPE_GALLERY_PICK = 0;
            Intent intent = null;
            if (type == TYPE_GALLERY_PICK) {
                // Before KitKat a content chooser filtered to images is used; from KitKat on, the
                // MediaStore images picker is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                } else {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                }
            } else if (type == TYPE_CAMERA) {
                if (!AppUtils.isSdCardMounted()) {
                    ToastUtils.showShortRes(R.string.unable_take_pictures);
                    return;
                }
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image into that folder, named avatar.jpg unless
                // outputName is given.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(file,
                        outputName == null ? "avatar.jpg" : outputName)));
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 裁剪图片方法实现
     */
    public static void cropImage(File extraDir, Uri uri, Activity activity, int requestCode, int requestSize) {
        // Here extraDir is the output file itself, not a folder; null means demostudio/avatar.jpg
        // in external storage. A requestSize of 0 or less leaves the output size to the crop app.
        File file = extraDir;
        if (extraDir == null) {
            file = new File(Environment.getExternalStorageDirectory(), "/demostudio/avatar.jpg");
        }
        /** 调用系统的裁剪功能*/
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        if (requestSize > 0) {
            intent.putExtra("outputX", requestSize);
            intent.putExtra("outputY", requestSize);
        }
        intent.putExtra("outputFormat", "JPEG");/** 返回格式*/
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }
}
