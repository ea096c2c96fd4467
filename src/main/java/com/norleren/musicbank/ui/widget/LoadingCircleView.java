/*
 * Draws an animated success mark from one progress value. loadCircle() runs a linear one-second
 * ValueAnimator that moves mProgress from 0 to 1 and invalidates the view on every frame. onDraw
 * maps the first 70% of that range to the circle's sweep and the rest to how much of the tick is
 * drawn. The geometry is rebuilt from the current view size on each draw, so the mark stays square
 * and centred. Detaching the view cancels the animator.
 */
package com.norleren.musicbank.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Success mark: loadCircle() draws a circle stroke by stroke, then a tick inside it.
 */
public class LoadingCircleView extends View {
    private static final int COLOR = 0xFF4CAF50;
    private static final long DURATION = 1000;
    /**
     * Share of the animation spent on the circle; the rest draws the tick.
     */
    private static final float CIRCLE_PART = 0.7f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final Path mTick = new Path();
    private final Path mTickPart = new Path();
    /**
     * Only the animator's update listener writes this value. At 0 the sweep is 0 and no tick is
     * drawn, so the view stays blank until loadCircle() runs.
     */
    private float mProgress = 0;  // 0到1
    private ValueAnimator mAnimator;

    public LoadingCircleView(Context context) {
        super(context);
        init();
    }

    public LoadingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setColor(COLOR);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // 3dp is converted to pixels here. onDraw insets the oval by half of this width, so the
        // round stroke is not clipped at the view's edges.
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics()));
    }

    /**
     * Starts the drawing from the beginning; a call while it runs restarts it.
     */
    public void loadCircle() {
        if (mAnimator != null) {
            // Cancelling first keeps the old animator's listener from writing mProgress at the
            // same time as the new one.
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 200x100 view with a 6px stroke gives size 100 and half 3. The oval is then left 53,
        // top 3, right 147, bottom 97: a 94px square centred in the view.
        float half = mPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mOval.set(left, top, left + size - 2 * half, top + size - 2 * half);

        // 画圆
        float sweep = 360 * Math.min(1f, mProgress / CIRCLE_PART);
        // The arc starts at -90 degrees (twelve o'clock) and sweeps clockwise. At progress 0.35,
        // 0.35 / 0.7 = 0.5 gives a 180 degree half circle. From 0.7 on, the sweep stays at 360.
        canvas.drawArc(mOval, -90, sweep, false, mPaint);

        // 画勾
        if (mProgress > CIRCLE_PART) {
            // The oval is square, so its width scales both the x and the y fractions of the three
            // tick points.
            float w = mOval.width();
            mTick.reset();
            mTick.moveTo(mOval.left + w * 0.27f, mOval.top + w * 0.52f);
            mTick.lineTo(mOval.left + w * 0.45f, mOval.top + w * 0.68f);
            mTick.lineTo(mOval.left + w * 0.75f, mOval.top + w * 0.36f);
            PathMeasure measure = new PathMeasure(mTick, false);
            // This rescales the last 30% of the animation to 0..1. At progress 0.85, (0.85 - 0.7)
            // / 0.3 = 0.5, so half the tick's length is drawn.
            float part = (mProgress - CIRCLE_PART) / (1 - CIRCLE_PART);
            // getSegment adds to its destination path, so without this reset the earlier frames'
            // pieces would pile up.
            mTickPart.reset();
            measure.getSegment(0, measure.getLength() * part, mTickPart, true);
            canvas.drawPath(mTickPart, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the update listener from invalidating a view that is no longer
        // attached.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
