package com.norleren.musicbank.ui.activity;

import android.view.View;

/**
 * Click listener for the second status action; forwards the view to OrderDetailActivity.
 */
final class OrderDetailSecondStatusClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailSecondStatusClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailSecondStatusClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity._lambda$showRightStatus$1(v);
  }
}
