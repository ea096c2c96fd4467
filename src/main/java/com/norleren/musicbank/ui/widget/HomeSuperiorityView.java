/*
 * Inflates a title-and-summary layout into this FrameLayout, binds its two text views, and fills
 * them once at construction from the headline and summary XML attributes. This class has no method
 * to update the text later.
 */
package com.norleren.musicbank.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;

public class HomeSuperiorityView extends FrameLayout {
    @BindView(R.id.tv_home_title) TextView mTvHomeTitle;
    @BindView(R.id.tv_home_summary) TextView mTvHomeSummary;

    public HomeSuperiorityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HomeSuperiorityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.item_home_superiority, this);
        // Binds against the inflated view, which is this layout itself, because inflating with a
        // parent returns that parent.
        ButterKnife.bind(this, view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeSuperiorityView);

        // An unset attribute yields null, which setText shows as empty text.
        CharSequence title = typedArray.getText(R.styleable.HomeSuperiorityView_headline);
        CharSequence summary = typedArray.getText(R.styleable.HomeSuperiorityView_summary);

        mTvHomeTitle.setText(title);
        mTvHomeSummary.setText(summary);

        // Recycled once both texts have been read.
        typedArray.recycle();
    }
}
