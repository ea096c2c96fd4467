package com.norleren.musicbank.utils;

import android.widget.LinearLayout;

public class BannerIndicator {
    LinearLayout indicatorLayout;
    int selectedIndex;
}
