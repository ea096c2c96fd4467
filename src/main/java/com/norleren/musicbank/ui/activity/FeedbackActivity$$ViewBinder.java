/*
 * Connects FeedbackActivity's view fields to the views found by id in source and routes the commit
 * button's clicks to onClick. bind returns an unbinder that later nulls those fields and removes
 * the click listener. The unbinder works once per binding and throws if unbind is called a second
 * time.
 */
package com.norleren.musicbank.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button can be stored on it during binding; unbindFields
    // later clears the click listener through that stored reference rather than through the
    // activity field.
    FeedbackUnbinder<T> unbinder = createUnbinder(target);
    target.mTvMainTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"), R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mToolbarMain = finder.castView(finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"), R.id.toolbar_main, "field 'mToolbarMain'");
    target.mEtFeedbackContent = finder.castView(finder.findRequiredView(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'"), R.id.et_feedback_content, "field 'mEtFeedbackContent'");
    View view;
    // findRequiredView throws when no view with this id exists in source, so a layout without the
    // button fails during binding rather than at a later click.
    view = finder.findRequiredView(source, R.id.bt_feedback_commit, "field 'mBtFeedbackCommit' and method 'onClick'");
    target.mBtFeedbackCommit = finder.castView(view, R.id.bt_feedback_commit, "field 'mBtFeedbackCommit'");
    unbinder.view = view;
    // Clicks are debounced and forwarded to target.onClick with no arguments; the clicked view
    // itself is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected FeedbackUnbinder<T> createUnbinder(T target) {
    return new FeedbackUnbinder<>(target);
  }

  protected static class FeedbackUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    View view;

    protected FeedbackUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same binding throws, because target is set to null after the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mEtFeedbackContent = null;
      view.setOnClickListener(null);
      target.mBtFeedbackCommit = null;
    }
  }
}
