/*
 * Builds a row by inflating a layout of icon, name and arrow into this LinearLayout, binding those
 * views, then applying the iconSrc, nameText and rightArrow attributes. Only the attribute-taking
 * constructors exist, so every instance passes through initView. The public setters replace the
 * name, icon or arrow afterwards.
 */
package com.norleren.musicbank.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norleren.musicbank.R;

public class CustomItemView extends LinearLayout {
    @BindView(R.id.iv_custom_icon) ImageView mIvCustomIcon;
    @BindView(R.id.tv_custom_name) TextView mTvCustomName;
    @BindView(R.id.iv_custom_arrow) ImageView mIvCustomArrow;

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @TargetApi(11)
    public CustomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.custom_layout_setting_item, this);
        // While the view is still being constructed it has no parent, so getRootView returns this
        // view and the binding fills this instance's fields.
        ButterKnife.bind(getRootView());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customItem);

        // A missing icon gives 0; a missing arrow falls back to disclosure_indicator.
        int iconId = typedArray.getResourceId(R.styleable.customItem_iconSrc, 0);
        CharSequence name = typedArray.getText(R.styleable.customItem_nameText);
        int arrowId = typedArray.getResourceId(R.styleable.customItem_rightArrow, R.drawable.disclosure_indicator);
        // The name size is fixed at 14sp whatever the layout specifies.
        mTvCustomName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);

        if(name != null) {
            mTvCustomName.setText(name.toString());
        }
        if(iconId != 0) {
            mIvCustomIcon.setImageResource(iconId);
        } else {
            // Without an icon, all padding on the name is removed.
            mTvCustomName.setPadding(0, 0, 0, 0);
        }
        mIvCustomArrow.setImageResource(arrowId);

        // Recycle only after every attribute has been read; the array must not be used afterwards.
        typedArray.recycle();
    }

    public void setCustomName(String name) {
        mTvCustomName.setText(name);
    }

    public void setCustomIcon(int id) {
        mIvCustomIcon.setImageResource(id);
    }

    public void setCustomArrow(int id) {
        mIvCustomArrow.setImageResource(id);
    }
}
