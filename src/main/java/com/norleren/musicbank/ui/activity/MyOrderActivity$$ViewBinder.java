/*
 * Binds MyOrderActivity's four view fields with ButterKnife. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target, then returns an unbinder that
 * holds the target. Calling unbind on that unbinder nulls the same four fields, and a second call
 * throws.
 */
package com.norleren.musicbank.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every lookup below
    // succeeds.
    MyOrderActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this id. The quoted field name is the
    // text used in that failure's message.
    view = finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mTvMainTitleCenter = finder.castView(view, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'");
    target.mToolbarMain = finder.castView(view, R.id.toolbar_main, "field 'mToolbarMain'");
    view = finder.findRequiredView(source, R.id.tab_order, "field 'mTabOrder'");
    target.mTabOrder = finder.castView(view, R.id.tab_order, "field 'mTabOrder'");
    view = finder.findRequiredView(source, R.id.vp_order, "field 'mVpOrder'");
    target.mVpOrder = finder.castView(view, R.id.vp_order, "field 'mVpOrder'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder subtype.
   */
  protected MyOrderActivityUnbinder<T> createUnbinder(T target) {
    return new MyOrderActivityUnbinder<T>(target);
  }

  protected static class MyOrderActivityUnbinder<T extends MyOrderActivity> implements Unbinder {
    private T target;

    protected MyOrderActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so unbind works only once.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      // Clears exactly the fields that bind sets, so a field added to bind needs a matching line
      // here.
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mTabOrder = null;
      target.mVpOrder = null;
    }
  }
}
