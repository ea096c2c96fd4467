/*
 * Connects the two buttons of a PaySuccessActivity to its fields and click handler, and later
 * undoes that. bind looks up each required view in source, casts it into the matching target
 * field, records the raw view on the unbinder and installs a debouncing listener that forwards to
 * target.onClick. The returned unbinder clears the listeners and fields exactly once.
 */
package com.norleren.musicbank.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each view can be recorded on it as soon as it
    // is found; createUnbinder is the hook a subclass can override to supply its own.
    PaySuccessUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bt_pay_finished, "field 'mBtPayFinished' and method 'onClick'");
    target.mBtPayFinished = finder.castView(view, R.id.bt_pay_finished, "field 'mBtPayFinished'");
    unbinder.payFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_examine_detail, "field 'mBtExamineDetail' and method 'onClick'");
    target.mBtExamineDetail = finder.castView(view, R.id.bt_examine_detail, "field 'mBtExamineDetail'");
    unbinder.examineDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected PaySuccessUnbinder<T> createUnbinder(T target) {
    return new PaySuccessUnbinder<T>(target);
  }

  protected static class PaySuccessUnbinder<T extends PaySuccessActivity> implements Unbinder {
    private T target;

    /**
     * Raw views are kept here because unbindViews nulls the target fields and still needs these
     * references to remove the listeners.
     */
    View payFinishedView;
    View examineDetailView;

    protected PaySuccessUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first unbind, so a second call throws instead of
      // touching the released activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      payFinishedView.setOnClickListener(null);
      target.mBtPayFinished = null;
      examineDetailView.setOnClickListener(null);
      target.mBtExamineDetail = null;
    }
  }
}
