package com.norleren.musicbank.ui.activity;

import android.view.View;

/**
 * Click listener for the fourth status action; forwards the view to OrderDetailActivity.
 */
final class OrderDetailFourthStatusClickListener implements View.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailFourthStatusClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailFourthStatusClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity._lambda$showRightStatus$3(v);
  }
}
