/*
 * Wires the payment confirmation screen's views into a ConfirmPaymentActivity. bind looks up the
 * order number text, the payable amount text and the pay button in the source by id, stores each
 * in the target's field, and hooks the button to target.onClick. The returned unbinder undoes this
 * once: it clears the fields and detaches the click listener.
 */
package com.norleren.musicbank.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class ConfirmPaymentActivity$$ViewBinder<T extends ConfirmPaymentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ConfirmPaymentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
    target.mTvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_payables, "field 'mTvOrderPayables'");
    target.mTvOrderPayables = finder.castView(view, R.id.tv_order_payables, "field 'mTvOrderPayables'");
    view = finder.findRequiredView(source, R.id.bt_go_pay, "field 'mBtGoPay' and method 'onClick'");
    target.mBtGoPay = finder.castView(view, R.id.bt_go_pay, "field 'mBtGoPay'");
    // The button view is kept in the unbinder because releaseViews needs it to detach the listener
    // after the target's field has been cleared.
    unbinder.boundView = view;
    // The debouncing listener ignores further taps until its reset has been posted to the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected ConfirmPaymentUnbinder<T> createUnbinder(T target) {
    return new ConfirmPaymentUnbinder<T>(target);
  }

  protected static class ConfirmPaymentUnbinder<T extends ConfirmPaymentActivity> implements Unbinder {
    private T target;

    View boundView;

    protected ConfirmPaymentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mTvOrderNumber = null;
      target.mTvOrderPayables = null;
      boundView.setOnClickListener(null);
      target.mBtGoPay = null;
    }
  }
}
