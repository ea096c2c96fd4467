package com.norleren.musicbank.utils;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.util.List;

class BannerIndicator$1 implements ViewPager.OnPageChangeListener {

    final BannerIndicator indicator;
    final List data;

    BannerIndicator$1(BannerIndicator bannerindicator, List list) {
        indicator = bannerindicator;
        data = list;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        i %= data.size();
        ((ImageView) indicator.indicatorLayout.getChildAt(i)).setEnabled(true);
        if (i != indicator.selectedIndex) {
            ((ImageView) indicator.indicatorLayout.getChildAt(indicator.selectedIndex)).setEnabled(false);
        }
        indicator.selectedIndex = i;
    }
}
