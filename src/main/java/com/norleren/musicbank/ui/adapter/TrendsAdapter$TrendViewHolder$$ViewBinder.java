/*
 * Fills and clears the five view fields of a TrendsAdapter.TrendViewHolder. bind creates the
 * Unbinder first, finds each required view by resource id in source through the Finder and assigns
 * it to its field. The returned Unbinder nulls the same five fields once and throws on a second
 * unbind.
 */
package com.norleren.musicbank.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class TrendsAdapter$TrendViewHolder$$ViewBinder<T extends TrendsAdapter.TrendViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTrendTitle = finder.castView(finder.findRequiredView(source, R.id.tv_trend_title, "field 'mTvTrendTitle'"), R.id.tv_trend_title, "field 'mTvTrendTitle'");
    target.mTvTrendSummary = finder.castView(finder.findRequiredView(source, R.id.tv_trend_summary, "field 'mTvTrendSummary'"), R.id.tv_trend_summary, "field 'mTvTrendSummary'");
    target.mIvTrendPic = finder.castView(finder.findRequiredView(source, R.id.iv_trend_pic, "field 'mIvTrendPic'"), R.id.iv_trend_pic, "field 'mIvTrendPic'");
    // mViewOval is declared as a plain View, so the found view is assigned without the castView
    // step used for the other four.
    target.mViewOval = finder.findRequiredView(source, R.id.view_oval, "field 'mViewOval'");
    target.mTvTrendDate = finder.castView(finder.findRequiredView(source, R.id.tv_trend_date, "field 'mTvTrendDate'"), R.id.tv_trend_date, "field 'mTvTrendDate'");
    return unbinder;
  }

  /**
   * A subclass can override this so its Unbinder's clearFields also nulls fields it adds.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends TrendsAdapter.TrendViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is null only after an earlier unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mTvTrendTitle = null;
      target.mTvTrendSummary = null;
      target.mIvTrendPic = null;
      target.mViewOval = null;
      target.mTvTrendDate = null;
    }
  }
}
