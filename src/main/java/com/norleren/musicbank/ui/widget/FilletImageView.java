/*
 * Draws an ImageView's content clipped to a rounded rectangle. init converts the 6dp corner radius
 * to pixels once. Each onDraw rebuilds a path over the view bounds and clips the canvas to it
 * around the normal ImageView drawing.
 */
package com.norleren.musicbank.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * ImageView with rounded corners (圆角), clipped in onDraw.
 */
public class FilletImageView extends ImageView {
    private static final float RADIUS_DP = 6;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Corner radius in pixels, e.g. 6dp at density 3.0 gives 18.
     */
    private float mRadius;

    public FilletImageView(Context context) {
        super(context);
        init();
    }

    public FilletImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the clip follows the current width and height after a resize.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving first lets restoreToCount drop the clip, so later drawing on this canvas is not
        // clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
