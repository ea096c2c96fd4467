/*
 * Glide transformation that center-crops a bitmap to its largest square and paints it with rounded
 * corners of the given radius. outWidth and outHeight are ignored, and the id includes the radius,
 * so results with different radii are kept apart.
 */
package com.norleren.musicbank.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class SquareRoundTransform extends BitmapTransformation {

    private float radius = 0f;

    public SquareRoundTransform(Context context, int radius) {
        super(context);
        // The int radius is stored as a float for drawRoundRect; 0 draws a plain square.
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    @Override
    public String getId() {
        return getClass().getName() + "_" + radius;
    }

    private Bitmap roundCrop(BitmapPool pool,Bitmap source) {
        Log.e("SquareRoundTransform", "roundCrop: " );
        if (source == null) {
            return null;
        }

        int width = source.getWidth();
        int height = source.getHeight();
        // For a 120×180 source: size 120, x 0, y 30, so 30 pixels are trimmed from the top and
        // from the bottom.
        int size = Math.min(width, height);
        int x = (width - size) / 2;
        int y = (height - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A pooled bitmap of matching size and config is reused if one is available; otherwise a
        // new one is allocated.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rect covers the whole result, and the shader is aligned with it because both bitmaps
        // are size×size.
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, size, size), radius, radius, paint);
        return result;
    }
}
