/*
 * TextView that paints its text with a horizontal two-colour gradient spanning the view's measured
 * width. The shader is built on the first size change that reports a positive width and is
 * attached to the view's own text paint.
 */
package com.norleren.musicbank.ui;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norleren.musicbank.R;
import com.norleren.musicbank.utils.UiUtils;

public class LinearGradientTextView extends TextView {

    private int mViewWidth;
    private TextPaint mPaint;
    private LinearGradient mLinearGradient;
    private Matrix mMatrix;

    public LinearGradientTextView(Context context) {
        super(context);
        mViewWidth = 0;
    }

    public LinearGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mViewWidth also acts as a built-once flag: once a positive width is stored, later size
        // changes skip this block, so the gradient keeps the first width.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            // A width of zero leaves mViewWidth at 0, so the next onSizeChanged tries again.
            if (mViewWidth > 0) {
                mPaint = getPaint();
                mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0,
                        new int[]{UiUtils.getColor(R.color.shape_start_color),
                                UiUtils.getColor(R.color.shape_end_color)}, null, Shader.TileMode.CLAMP);
                mPaint.setShader(mLinearGradient);
                mMatrix = new Matrix();
            }
        }
    }
}
