/*
 * Keeps one child of a LinearLayout of banner indicators enabled to match the ViewPager page. The
 * enabled index is remembered in selectedIndex, which starts at 0.
 */
package com.norleren.musicbank.utils;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import java.util.List;

public class BannerIndicator {
    LinearLayout indicatorLayout;
    int selectedIndex;

    static class PageChangeListener implements ViewPager.OnPageChangeListener {

        final BannerIndicator indicator;
        final List data;

        PageChangeListener(BannerIndicator indicator, List data) {
            this.indicator = indicator;
            this.data = data;
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // The position may exceed the data size, and the modulo folds it back: with 3 items,
            // page 7 selects child 1. Data must be non-empty, and the layout needs one child per
            // item.
            position %= data.size();
            indicator.indicatorLayout.getChildAt(position).setEnabled(true);
            if (position != indicator.selectedIndex) {
                indicator.indicatorLayout.getChildAt(indicator.selectedIndex).setEnabled(false);
            }
            indicator.selectedIndex = position;
        }
    }
}
