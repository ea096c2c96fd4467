/*
 * Builds one bottom-bar tab in code: a vertical, centred LinearLayout with a 24dp icon above an
 * 11sp title. setSelected flips the view's selected state, which the icon's selector drawable
 * reads, and recolours the title between grey and the status-bar colour. BottomTabLayout assigns
 * and reads the tab's index through the package-private position accessors.
 */
package com.norleren.musicbank.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleren.musicbank.R;

/**
 * One tab of BottomTabLayout: icon above title. The icon is a state_selected selector, so
 * setSelected switches it; the title colour follows by hand.
 */
public class BottomBarTab extends LinearLayout {
    /**
     * Opaque grey (alpha FF) used for the title while the tab is unselected.
     */
    private static final int COLOR_NORMAL = 0xFF999999;
    private ImageView mIvTabIcon;
    private TextView mTvTabTitle;
    private int mSelectedColor;
    /**
     * Stays -1 until a layout assigns the tab's index.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        init(context, icon, title);
    }

    private void init(Context context, int icon, String title) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = dp(4);
        setPadding(0, padding, 0, padding);
        // Resolved once when the tab is built, so an existing tab keeps this colour.
        mSelectedColor = ContextCompat.getColor(context, R.color.statusBarColor);

        mIvTabIcon = new ImageView(context);
        mIvTabIcon.setImageResource(icon);
        int size = dp(24);
        // Fixed square size, so the drawable is scaled into 24dp whatever its own size.
        addView(mIvTabIcon, new LayoutParams(size, size));

        mTvTabTitle = new TextView(context);
        mTvTabTitle.setText(title);
        mTvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mTvTabTitle.setTextColor(COLOR_NORMAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        addView(mTvTabTitle, titleParams);
    }

    /**
     * The children get the selected state too, so the icon selector shows the matching image.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Done by hand because the title has a plain colour, not a colour state list.
        mTvTabTitle.setTextColor(selected ? mSelectedColor : COLOR_NORMAL);
    }

    void setTabPosition(int position) {
        mTabPosition = position;
    }

    int getTabPosition() {
        return mTabPosition;
    }

    /**
     * Converts dp to pixels with the display density and truncates: 4dp at density 2.0 gives 8 px,
     * and 24dp at 1.5 gives 36 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
