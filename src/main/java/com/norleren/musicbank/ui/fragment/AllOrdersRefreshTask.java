/*
 * A Runnable that calls stopRefreshing on the AllOrdersFragment given to create. The constructor
 * is private, so create is the only way to build one.
 */
package com.norleren.musicbank.ui.fragment;

final class AllOrdersRefreshTask implements Runnable {
  private final AllOrdersFragment fragment;

  private AllOrdersRefreshTask(AllOrdersFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(AllOrdersFragment fragment) {
    return new AllOrdersRefreshTask(fragment);
  }

  @Override
  public void run() {
    fragment.stopRefreshing();
  }
}
