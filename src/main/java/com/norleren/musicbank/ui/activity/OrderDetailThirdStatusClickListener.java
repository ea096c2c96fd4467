package com.norleren.musicbank.ui.activity;

import android.view.View;

/**
 * Click listener for the third status action; forwards the view to OrderDetailActivity.
 */
final class OrderDetailThirdStatusClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailThirdStatusClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailThirdStatusClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity._lambda$showRightStatus$2(v);
  }
}
