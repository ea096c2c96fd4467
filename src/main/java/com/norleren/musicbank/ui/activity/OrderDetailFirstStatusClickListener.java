package com.norleren.musicbank.ui.activity;

import android.view.View;

/**
 * Click listener for the first status action; forwards the view to OrderDetailActivity.
 */
final class OrderDetailFirstStatusClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailFirstStatusClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailFirstStatusClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity._lambda$showRightStatus$0(v);
  }
}
