/*
 * Binds the views of a CustomDialog's content by id into the dialog's fields and wires its cancel
 * and positive buttons to the dialog's onClick. bind looks up each required view in the source,
 * casts it to the field's type and assigns it. It then returns an InnerUnbinder that holds the
 * target plus the two clickable views. Calling unbind on that object once removes both click
 * listeners and nulls every bound field; calling it again throws.
 */
package com.norleren.musicbank.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class CustomDialog$$ViewBinder<T extends CustomDialog>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.tv_dialog_message, "field 'mTvDialogMessage'");
    target.mTvDialogMessage = finder.castView(view, R.id.tv_dialog_message, "field 'mTvDialogMessage'");
    view = finder.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mTvDialogCancel' and method 'onClick'");
    target.mTvDialogCancel = finder.castView(view, R.id.tv_dialog_cancel, "field 'mTvDialogCancel'");
    // Kept so unbind can detach this listener later, since the local view variable is reused for
    // the next lookup.
    unbinder.cancelView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, which hands
    // the clicked view to onClick so it can branch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_positive, "field 'mTvDialogPositive' and method 'onClick'");
    target.mTvDialogPositive = finder.castView(view, R.id.tv_dialog_positive, "field 'mTvDialogPositive'");
    unbinder.positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClick(p);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    target.mTvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'mTvDialogTitle'");
    view = finder.findRequiredView(source, R.id.view_dialog_top, "field 'mViewDialogTop'");
    target.mViewDialogTop = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomDialog> implements Unbinder {
    private T target;

    View cancelView;

    View positiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind fails instead of
      // touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvDialogMessage = null;

      cancelView.setOnClickListener(null);
      target.mTvDialogCancel = null;

      positiveView.setOnClickListener(null);
      target.mTvDialogPositive = null;

      target.mTvDialogTitle = null;
      target.mViewDialogTop = null;
    }
  }
}
