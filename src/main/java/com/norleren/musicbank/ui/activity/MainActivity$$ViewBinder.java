/*
 * Binds the four views MainActivity reads from its layout, and returns an object that later clears
 * them. bind looks up each required view by id in the source and casts it to the type of its
 * target field. The returned unbinder nulls the same four fields, and it can be used only once.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MainActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mToolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar_main, "field 'mToolbar'"), R.id.toolbar_main, "field 'mToolbar'");
    target.mFlMainContent = finder.castView(finder.<View>findRequiredView(source, R.id.fl_main_content, "field 'mFlMainContent'"), R.id.fl_main_content, "field 'mFlMainContent'");
    target.mTabhost = finder.castView(finder.<View>findRequiredView(source, android.R.id.tabhost, "field 'mTabhost'"), android.R.id.tabhost, "field 'mTabhost'");
    target.mTitleCenter = finder.castView(finder.<View>findRequiredView(source, R.id.tv_main_title_center, "field 'mTitleCenter'"), R.id.tv_main_title_center, "field 'mTitleCenter'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can return its own unbinder subclass that clears more
   * fields.
   */
  protected MainActivityUnbinder<T> createUnbinder(T target) {
    return new MainActivityUnbinder<>(target);
  }

  protected static class MainActivityUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected MainActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first call, so a second unbind on the same unbinder throws
      // instead of clearing anything again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mToolbar = null;
      target.mFlMainContent = null;
      target.mTabhost = null;
      target.mTitleCenter = null;
    }
  }
}
