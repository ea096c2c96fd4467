/*
 * Drives paged loading from a RecyclerView's scroll events. onScrolled compares the
 * LinearLayoutManager's item count with the count at the last request, and clears the loading flag
 * once it grows. When a downward scroll shows the last item, it raises currentPage and calls
 * onLoadMore. resume() resets all three fields for a reload from the first page.
 */
package com.norleren.musicbank.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表上滑到底部时加载下一页。第一页(0)由界面自己请求，这里从第1页开始。
 * 一次加载只触发一次:条数增加后才允许再次加载。下拉刷新时调用 resume() 重新计数。
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager mLayoutManager;
    private int previousTotal = 0;//上次加载时的总条数
    private boolean loading = false;//是否正在等待下一页
    private int currentPage = 0;//已请求的页码

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLayoutManager.getItemCount();
        // 新的一页已经加进来
        if (loading && totalItemCount > previousTotal) {
            loading = false;
        }
        // 只在向下滑动时检查是否到底
        if (dy <= 0 || loading || totalItemCount == 0) {
            return;
        }
        // Example: with 20 items, showing position 19 stores 20 and requests page 1; nothing more
        // is requested until the count exceeds 20.
        if (mLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            loading = true;
            previousTotal = totalItemCount;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    /**
     * 列表清空重新加载时调用，页码从头计算
     */
    public void resume() {
        previousTotal = 0;
        loading = false;
        currentPage = 0;
    }

    public abstract void onLoadMore(int currentPage);
}
