/*
 * Fixed set of the main screen's bottom tabs. Each constant pairs a title string resource, an icon
 * drawable resource and the Fragment class shown for that tab.
 */
package com.norleren.musicbank.model;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.fragment.CoursePackageFragment;
import com.norleren.musicbank.ui.fragment.HomeFragment;
import com.norleren.musicbank.ui.fragment.MineFragment;
import com.norleren.musicbank.ui.fragment.TrendsFragment;

/**
 * 主界面底部的四个标签，按顺序为:首页、课程包、动态、我的
 */
public enum MainTabs {
    /**
     * Declaration order fixes ordinal() and the order of values(), so moving a constant moves its
     * tab wherever code iterates values().
     */
    HOME(R.string.tab_home, R.drawable.selector_tab_icon_home, HomeFragment.class),
    COURSE(R.string.tab_course, R.drawable.selector_tab_icon_course, CoursePackageFragment.class),
    TRENDS(R.string.tab_trends, R.drawable.selector_tab_icon_trends, TrendsFragment.class),
    MINE(R.string.tab_mine, R.drawable.selector_tab_icon_mine, MineFragment.class);

    private final int title;//标题(字符串资源)
    private final int icon;//图标(drawable资源)
    /**
     * Only the Class is stored; creating the Fragment instance is left to the caller.
     */
    private final Class<?> cls;//标签对应的Fragment

    MainTabs(int title, int icon, Class<?> cls) {
        this.title = title;
        this.icon = icon;
        this.cls = cls;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Class<?> getCls() {
        return cls;
    }
}
