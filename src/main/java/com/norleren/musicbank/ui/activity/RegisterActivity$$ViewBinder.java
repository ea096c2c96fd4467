/*
 * Connects RegisterActivity's title TextView, Toolbar and fragment container FrameLayout to the
 * views with the matching ids. It returns an unbinder that later sets those three fields back to
 * null. Each id is looked up through the Finder as a required view, so a layout that lacks one
 * fails at bind time, with the field name in the message, before any field is used. The unbinder
 * works once, and a second unbind throws.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any view is looked up, through an overridable factory method,
    // so a subclass binder can supply its own unbinder type.
    RegisterUnbinder<T> unbinder = createUnbinder(target);
    target.mTvMainTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"), R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mToolbarMain = finder.castView(finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"), R.id.toolbar_main, "field 'mToolbarMain'");
    target.mFlRegisterContent = finder.castView(finder.findRequiredView(source, R.id.fl_register_content, "field 'mFlRegisterContent'"), R.id.fl_register_content, "field 'mFlRegisterContent'");
    return unbinder;
  }

  protected RegisterUnbinder<T> createUnbinder(T target) {
    return new RegisterUnbinder<T>(target);
  }

  protected static class RegisterUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    protected RegisterUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Setting target to null after the first unbind is what lets a repeated call be detected
      // here and rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mFlRegisterContent = null;
    }
  }
}
