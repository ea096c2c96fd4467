/*
 * Binds each view of the orders layout to its field on a BaseOrdersFragment and returns an
 * unbinder that nulls those fields again. bind looks up every id with findRequiredView, casts it
 * to the field's type, and attaches a debounced click on the retry button that calls the target's
 * onClick. The unbinder keeps the retry view so the click listener can be removed on unbind. An
 * unbinder can be used only once, and createUnbinder is the hook a subclass can override to supply
 * its own.
 */
package com.norleren.musicbank.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.AutoSwipeRefreshLayout;

public class BaseOrdersFragment$$ViewBinder<T extends BaseOrdersFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    OrdersUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is not in the
    // inflated layout, so each of these views must exist in fragment_orders.
    view = finder.findRequiredView(source, R.id.rlv_orders, "field 'mRlvOrders'");
    target.mRlvOrders = finder.castView(view, R.id.rlv_orders, "field 'mRlvOrders'");
    view = finder.findRequiredView(source, R.id.srl_orders, "field 'mSrlOrders'");
    target.mSrlOrders = finder.castView(view, R.id.srl_orders, "field 'mSrlOrders'");
    view = finder.findRequiredView(source, R.id.tv_content_empty, "field 'mTvContentEmpty'");
    target.mTvContentEmpty = finder.castView(view, R.id.tv_content_empty, "field 'mTvContentEmpty'");
    view = finder.findRequiredView(source, R.id.ll_content_empty, "field 'mLlContentEmpty'");
    target.mLlContentEmpty = finder.castView(view, R.id.ll_content_empty, "field 'mLlContentEmpty'");
    view = finder.findRequiredView(source, R.id.tv_network_error, "field 'mTvNetworkError'");
    target.mTvNetworkError = finder.castView(view, R.id.tv_network_error, "field 'mTvNetworkError'");
    view = finder.findRequiredView(source, R.id.ll_network_error, "field 'mLlNetworkError'");
    target.mLlNetworkError = finder.castView(view, R.id.ll_network_error, "field 'mLlNetworkError'");
    view = finder.findRequiredView(source, R.id.bt_net_retry, "field 'mBtNetRetry' and method 'onClick'");
    target.mBtNetRetry = finder.castView(view, R.id.bt_net_retry, "field 'mBtNetRetry'");
    // The view is kept on the unbinder because clearFields nulls mBtNetRetry but still has to
    // reach the button to detach its listener.
    unbinder.retryView = view;
    // The click goes to target.onClick rather than to a listener on the fragment, and the
    // debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected OrdersUnbinder<T> createUnbinder(T target) {
    return new OrdersUnbinder<T>(target);
  }

  protected static class OrdersUnbinder<T extends BaseOrdersFragment> implements Unbinder {
    private T target;

    View retryView;

    protected OrdersUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final, so subclasses change only clearFields. target is nulled after clearing,
     * so a second unbind throws instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      target = null;
    }

    protected void clearFields(T target) {
      target.mRlvOrders = null;
      target.mSrlOrders = null;
      target.mTvContentEmpty = null;
      target.mLlContentEmpty = null;
      target.mTvNetworkError = null;
      target.mLlNetworkError = null;
      // retryView is always set by bind before the unbinder is returned, so it is non-null here.
      // Its listener is removed so the button no longer calls the fragment after unbinding.
      retryView.setOnClickListener(null);
      target.mBtNetRetry = null;
    }
  }
}
