package com.norleren.musicbank.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: a row of BottomBarTab of equal width. The first tab added starts selected.
 */
public class BottomTabLayout extends LinearLayout {
    private List<BottomBarTab> mTabs = new ArrayList<>();
    private int mCurrentPosition = 0;
    private OnTabSelectedListener mListener;

    public BottomTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomTabLayout addItem(final BottomBarTab tab) {
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(v -> select(tab.getTabPosition()));
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        addView(tab, params);
        mTabs.add(tab);
        tab.setSelected(tab.getTabPosition() == mCurrentPosition);
        return this;
    }

    /**
     * Posted, so a call made while the screen is being built runs once the tabs' fragments are
     * in place. It goes through the listener like a click.
     */
    public void setCurrentItem(final int position) {
        post(() -> {
            if (position >= 0 && position < mTabs.size()) {
                mTabs.get(position).performClick();
            }
        });
    }

    // 选中的tab再次点击时回调onTabReselected,否则回调onTabSelected(新位置, 旧位置)
    private void select(int position) {
        int prePosition = mCurrentPosition;
        if (position == prePosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        mTabs.get(position).setSelected(true);
        mTabs.get(prePosition).setSelected(false);
        mCurrentPosition = position;
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        /**
         * @param position    the tab now selected
         * @param prePosition the tab selected before
         */
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
