package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

/**
 * Refund dialog click listener; forwards the dialog and button index to OrderDetailActivity's
 * _lambda$refund$4.
 */
final class OrderDetailRefundClickListener implements DialogInterface.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailRefundClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailRefundClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity._lambda$refund$4(dialog, which);
  }
}
