/*
 * Butter Knife binder that fills WebActivity's title TextView, toolbar and WebView fields from the
 * layout, then returns an unbinder that nulls those same three fields. bind looks each view up by
 * id, casts it to the field's type, and returns the unbinder from createUnbinder; subclasses can
 * override createUnbinder or clearViews to extend teardown.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

@SuppressWarnings({"unchecked","UnusedDeclaration"})
public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    WebViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the target field and is used in the error raised when the id is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mTvMainTitleCenter = finder.castView(view, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'");
    target.mToolbarMain = finder.castView(view, R.id.toolbar_main, "field 'mToolbarMain'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    return unbinder;
  }

  protected WebViewUnbinder<T> createUnbinder(T target) {
    return new WebViewUnbinder<T>(target);
  }

  protected static class WebViewUnbinder<T extends WebActivity> implements Unbinder {
    private T target;

    protected WebViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already cleared and throws, so each unbinder may be used
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference marks this unbinder spent and stops it holding the activity.
      target = null;
    }

    protected void clearViews(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mWebview = null;
    }
  }
}
