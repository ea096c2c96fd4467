/*
 * Binds the three views MainActivity2 reads from its layout: the centered title, the toolbar and
 * the bottom tab bar. bind finds each required view by id in the source and casts it to the type
 * of its target field. The returned unbinder nulls those fields again, and it can be used only
 * once.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.BottomTabLayout;

public class MainActivity2$$ViewBinder<T extends MainActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    MainActivity2Unbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mTvMainTitleCenter = finder.castView(view, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'");
    target.mToolbarMain = finder.castView(view, R.id.toolbar_main, "field 'mToolbarMain'");
    view = finder.findRequiredView(source, R.id.tab_main, "field 'mTabMain'");
    target.mTabMain = finder.castView(view, R.id.tab_main, "field 'mTabMain'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can supply an unbinder that also clears its own
   * fields.
   */
  protected MainActivity2Unbinder<T> createUnbinder(T target) {
    return new MainActivity2Unbinder<T>(target);
  }

  protected static class MainActivity2Unbinder<T extends MainActivity2> implements Unbinder {
    private T target;

    protected MainActivity2Unbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so calling unbind a second time throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mTabMain = null;
    }
  }
}
