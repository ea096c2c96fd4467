/*
 * A Runnable that calls resetRefreshing on the RefundedOrdersFragment given to create. The
 * constructor is private, so create is the only way to build one.
 */
package com.norleren.musicbank.ui.fragment;

final class RefundedOrdersRefreshTask implements Runnable {
  private final RefundedOrdersFragment fragment;

  private RefundedOrdersRefreshTask(RefundedOrdersFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(RefundedOrdersFragment fragment) {
    return new RefundedOrdersRefreshTask(fragment);
  }

  @Override
  public void run() {
    fragment.resetRefreshing();
  }
}
