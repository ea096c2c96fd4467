/*
 * Binds the order-success activity's title, toolbar, circle view and confirm button, and forwards
 * button taps to the activity's argument-free onClick. The returned unbinder keeps the button so
 * that unbind can remove its listener before nulling all four fields. A second unbind throws.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.LoadingCircleView;

public class CommitOrderSuccessActivity$$ViewBinder<T extends CommitOrderSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CommitOrderSuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mTvMainTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"), R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mToolbarMain = finder.castView(finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"), R.id.toolbar_main, "field 'mToolbarMain'");
    // The button is held in a local so that one instance is cast into the field, recorded on the
    // unbinder and given the debouncing listener, which turns rapid repeat taps into a single
    // onClick.
    view = finder.findRequiredView(source, R.id.bt_success_positive, "field 'mBtSuccessPositive' and method 'onClick'");
    target.mBtSuccessPositive = finder.castView(view, R.id.bt_success_positive, "field 'mBtSuccessPositive'");
    unbinder.positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target's handler takes no argument.
        target.onClick();
      }
    });
    target.mLcvCommitSuccess = finder.castView(finder.findRequiredView(source, R.id.lcv_commit_success, "field 'mLcvCommitSuccess'"), R.id.lcv_commit_success, "field 'mLcvCommitSuccess'");
    return unbinder;
  }

  protected CommitOrderSuccessUnbinder<T> createUnbinder(T target) {
    return new CommitOrderSuccessUnbinder<T>(target);
  }

  protected static class CommitOrderSuccessUnbinder<T extends CommitOrderSuccessActivity> implements Unbinder {
    private T target;

    View positiveButtonView;

    protected CommitOrderSuccessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so unbind may run only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      positiveButtonView.setOnClickListener(null);
      target.mBtSuccessPositive = null;
      target.mLcvCommitSuccess = null;
    }
  }
}
