package com.norleren.musicbank.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * SwipeRefreshLayout that can show its spinner from code, as at a list's first load.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 自动刷新: shows the spinner only. The OnRefreshListener is not called; callers request the
     * first page themselves right after, and stop the spinner with setRefreshing(false).
     */
    public void autoRefresh() {
        setRefreshing(true);
    }
}
