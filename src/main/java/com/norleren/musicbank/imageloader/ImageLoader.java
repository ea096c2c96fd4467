/*
 * Singleton wrapper around Glide with fixed placeholder and error drawables. Its methods differ
 * only in source (a URL or a resource id), cropping and transformation. Each load is started with
 * Glide.with(context), so it follows that context's lifecycle.
 */
package com.norleren.musicbank.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norleren.musicbank.R;

public class ImageLoader {
    public static volatile ImageLoader instance;

    private ImageLoader() {
    }

    /**
     * Created on first call under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }

        return instance;
    }

    /**
     * 显示照片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        // The same drawable is shown while loading and when the load fails.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * 显示头像
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void loadAvatar(Context context, String url, ImageView imageView) {
        // Uses the default avatar drawable for both the loading and the failure states.
        loadWithPlaceholder(context, url, imageView, R.drawable.avatar_default);
    }

    /**
     * 显示照片，可自定义默认照片
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholder
     */
    public void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * 显示资源文件中的照片
     *
     * @param context
     * @param resourceId
     * @param imageView
     */
    public void loadResource(Context context, Integer resourceId, ImageView imageView) {
        // Loads a drawable resource id rather than a URL, center-cropped to the view.
        Glide.with(context)
                .load(resourceId)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(imageView);
    }

    /**
     * 圆形照片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void loadCircle(Context context, String url, ImageView imageView){
        // CircleCropTransform squares the bitmap itself, so non-square images still come out
        // round.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transform(new CircleCropTransform(context))
                .into(imageView);
    }

    /**
     * 圆角方形
     * @param context
     * @param url
     * @param imageView
     */
    public void loadRound(Context context,String url,int round,ImageView imageView){
        // round is the corner radius in pixels of the squared bitmap; it is part of the
        // transform's id, so different radii do not share results.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .transform(new SquareRoundTransform(context,round))
                .into(imageView);
    }
}
