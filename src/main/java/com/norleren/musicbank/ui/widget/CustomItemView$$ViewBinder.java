/*
 * Binds the icon, name and arrow views of a CustomItemView by id into its fields and clears them
 * again on unbind.
 */
package com.norleren.musicbank.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class CustomItemView$$ViewBinder<T extends CustomItemView>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails when the id is missing from the source, and the quoted text names the
    // field in that failure. No click listeners are wired, so the unbinder holds only the target.
    view = finder.findRequiredView(source, R.id.iv_custom_icon, "field 'mIvCustomIcon'");
    target.mIvCustomIcon = finder.castView(view, R.id.iv_custom_icon, "field 'mIvCustomIcon'");
    view = finder.findRequiredView(source, R.id.tv_custom_name, "field 'mTvCustomName'");
    target.mTvCustomName = finder.castView(view, R.id.tv_custom_name, "field 'mTvCustomName'");
    view = finder.findRequiredView(source, R.id.iv_custom_arrow, "field 'mIvCustomArrow'");
    target.mIvCustomArrow = finder.castView(view, R.id.iv_custom_arrow, "field 'mIvCustomArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomItemView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any later unbind throw rather than clear the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Drops the item's references to its three child views.
      target.mIvCustomIcon = null;
      target.mTvCustomName = null;
      target.mIvCustomArrow = null;
    }
  }
}
