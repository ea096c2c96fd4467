/*
 * Finds the title and summary text views of a home row by id, casts each to TextView and assigns
 * it to the holder, returning an unbinder that nulls both fields on unbind. The field names passed
 * with each lookup appear in the error when a view is missing or of another type.
 */
package com.norleren.musicbank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class HomeSuperiorityAdapter$HomeViewHolder$$ViewBinder<T extends HomeSuperiorityAdapter.HomeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HomeViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_home_title, "field 'mTvHomeTitle'");
    target.mTvHomeTitle = finder.<TextView>castView(view, R.id.tv_home_title, "field 'mTvHomeTitle'");
    view = finder.findRequiredView(source, R.id.tv_home_summary, "field 'mTvHomeSummary'");
    target.mTvHomeSummary = finder.<TextView>castView(view, R.id.tv_home_summary, "field 'mTvHomeSummary'");
    return unbinder;
  }

  protected HomeViewHolderUnbinder<T> createUnbinder(T target) {
    return new HomeViewHolderUnbinder<>(target);
  }

  protected static class HomeViewHolderUnbinder<T extends HomeSuperiorityAdapter.HomeViewHolder> implements Unbinder {
    private T target;

    protected HomeViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is set to null after clearing, so calling unbind a second time throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mTvHomeTitle = null;
      target.mTvHomeSummary = null;
    }
  }
}
