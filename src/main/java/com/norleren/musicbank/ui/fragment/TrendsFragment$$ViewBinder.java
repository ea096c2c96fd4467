/*
 * Connects TrendsFragment's six view fields to views in a layout and later clears them. bind looks
 * up each view by resource id through the Finder, casts it to its field's type and stores it on
 * the target. It then returns the Unbinder made by createUnbinder. Calling unbind on that Unbinder
 * sets the same six fields to null, so the fragment no longer holds the views. A second unbind
 * throws, because the stored target is cleared after the first.
 */
package com.norleren.musicbank.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.AutoSwipeRefreshLayout;

public class TrendsFragment$$ViewBinder<T extends com.norleren.musicbank.ui.fragment.TrendsFragment> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. Because createUnbinder is protected, a subclass can
    // return its own BindingUnbinder that also releases other fields.
    TrendsFragment$$ViewBinder.BindingUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails instead of returning null when the id is not in source. The quoted
    // text names the field in that failure message.
    target.mRvMainTrends = finder.castView(finder.findRequiredView(source, R.id.rv_main_trends, "field 'mRvMainTrends'"), R.id.rv_main_trends, "field 'mRvMainTrends'");
    target.mSrlTrends = finder.castView(finder.findRequiredView(source, R.id.srl_trends, "field 'mSrlTrends'"), R.id.srl_trends, "field 'mSrlTrends'");
    target.mTvContentEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_content_empty, "field 'mTvContentEmpty'"), R.id.tv_content_empty, "field 'mTvContentEmpty'");
    target.mLlContentEmpty = finder.castView(finder.findRequiredView(source, R.id.ll_content_empty, "field 'mLlContentEmpty'"), R.id.ll_content_empty, "field 'mLlContentEmpty'");
    target.mTvNetworkError = finder.castView(finder.findRequiredView(source, R.id.tv_network_error, "field 'mTvNetworkError'"), R.id.tv_network_error, "field 'mTvNetworkError'");
    target.mLlNetworkError = finder.castView(finder.findRequiredView(source, R.id.ll_network_error, "field 'mLlNetworkError'"), R.id.ll_network_error, "field 'mLlNetworkError'");
    return unbinder;
  }

  protected TrendsFragment$$ViewBinder.BindingUnbinder<T> createUnbinder(T target) {
    return new TrendsFragment$$ViewBinder.BindingUnbinder<>(target);
  }

  protected static class BindingUnbinder<T extends com.norleren.musicbank.ui.fragment.TrendsFragment> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }

    /**
     * Release references to all views that have been bound automatically.
     */
    protected void releaseViews(T target) {
      target.mRvMainTrends = null;
      target.mSrlTrends = null;
      target.mTvContentEmpty = null;
      target.mLlContentEmpty = null;
      target.mTvNetworkError = null;
      target.mLlNetworkError = null;
    }
  }
}
