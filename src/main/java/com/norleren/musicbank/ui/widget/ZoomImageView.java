/*
 * Keeps three matrices. mBaseMatrix fits the drawable into the padded content area. mZoomMatrix
 * holds the user's pinches, double taps and drags. mDrawMatrix is the base followed by the zoom,
 * and it is the one handed to setImageMatrix. Touch events feed a ScaleGestureDetector and a
 * GestureDetector, whose callbacks change mZoomMatrix and then call applyMatrix. applyMatrix
 * corrects the translation so the image stays in bounds. resetMatrix rebuilds the base and clears
 * the zoom whenever the size or the drawable changes.
 */
package com.norleren.musicbank.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that shows its image fitted and centred, and zooms it: pinch to scale (1x to 4x),
 * double tap to switch between 1x and 2x, drag to move a zoomed image.
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private Matrix mBaseMatrix;   // 适应控件大小
    private Matrix mZoomMatrix;   // 用户的缩放和拖动
    private Matrix mDrawMatrix;
    private RectF mRect;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ZoomImageView(Context context) {
        super(context);
        init(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mBaseMatrix = new Matrix();
        mZoomMatrix = new Matrix();
        mDrawMatrix = new Matrix();
        mRect = new RectF();
        // Without MATRIX, ImageView ignores the matrix given to setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes straight back to the fitted view. At 1x the tap point
                // becomes the focus of a 2x zoom.
                if (getScale() > 1f) {
                    mZoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoom(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() <= 1f) {
                    // Returning false when the image is not zoomed means a drag on the fitted
                    // image moves nothing.
                    return false;
                }
                mZoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
        // In the constructor the size is still 0, so the base stays the identity here;
        // onSizeChanged computes the real fit later.
        resetMatrix();
    }

    /**
     * The super constructor sets the XML image before init has run, so the matrices may still be
     * null here.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mZoomMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mZoomMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Both detectors see every event, and returning true keeps the rest of each gesture coming
        // to this view.
        return true;
    }

    // 图片居中并适应控件, 缩放还原
    private void resetMatrix() {
        mZoomMatrix.reset();
        mBaseMatrix.reset();
        Drawable drawable = getDrawable();
        // ImageView applies the image matrix inside the padding, so the fit target starts at 0,0
        // with the padded size.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio. A 400x200 drawable in a 200x200 area is scaled by 0.5
            // to 200x100 and moved down 50.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        mZoomMatrix.getValues(values);
        // Only uniform scales and translations are ever posted to mZoomMatrix, so MSCALE_X is the
        // whole zoom factor.
        return values[Matrix.MSCALE_X];
    }

    /**
     * The factor is cut so the total scale stays between 1x and MAX_SCALE.
     */
    private void zoom(float factor, float focusX, float focusY) {
        float scale = getScale();
        // At scale 3 with factor 2, the target is min(4, 6) = 4, so the applied factor becomes 4 /
        // 3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        mZoomMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * Keeps the image on screen: centred on an axis where it is smaller than the view, and with
     * no gap at the edges where it is larger.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            // This first computes where the image would land under the current zoom, then posts
            // the correction into mZoomMatrix itself, so the fix persists for later gestures.
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mZoomMatrix);
            mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
            mZoomMatrix.postTranslate(offset(mRect.left, mRect.right, viewWidth),
                    offset(mRect.top, mRect.bottom, viewHeight));
        }
        // mZoomMatrix may have just changed, so the draw matrix is rebuilt. This also runs with no
        // drawable or no size, applying the plain base and zoom.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mZoomMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /**
     * Returns the shift along one axis. If the image is 150 long in a 200 view and starts at 10,
     * the shift is 25 - 10 = 15, which centres it. If the image spans 20..420 in a 200 view, the
     * shift is -20, which closes the left gap.
     */
    private float offset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
