/*
 * Binds the title and summary text views of a HomeSuperiorityView by id and nulls them on unbind;
 * no listeners are attached.
 */
package com.norleren.musicbank.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class HomeSuperiorityView$$ViewBinder<T extends HomeSuperiorityView>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, with the quoted text naming the field.
    view = finder.findRequiredView(source, R.id.tv_home_title, "field 'mTvHomeTitle'");
    target.mTvHomeTitle = finder.castView(view, R.id.tv_home_title, "field 'mTvHomeTitle'");
    view = finder.findRequiredView(source, R.id.tv_home_summary, "field 'mTvHomeSummary'");
    target.mTvHomeSummary = finder.castView(view, R.id.tv_home_summary, "field 'mTvHomeSummary'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeSuperiorityView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call throws instead of repeating the clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the two text fields are cleared here; unbind() drops the target itself.
     */
    protected void unbind(T target) {
      target.mTvHomeTitle = null;
      target.mTvHomeSummary = null;
    }
  }
}
