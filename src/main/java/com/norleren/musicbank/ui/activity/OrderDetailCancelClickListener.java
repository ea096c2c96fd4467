package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

/**
 * Cancel-order dialog click listener; forwards the dialog and button index to
 * OrderDetailActivity's _lambda$cancelOrder$6.
 */
final class OrderDetailCancelClickListener implements DialogInterface.OnClickListener {
  private final OrderDetailActivity activity;

  private OrderDetailCancelClickListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(OrderDetailActivity activity) {
    return new OrderDetailCancelClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity._lambda$cancelOrder$6(dialog, which);
  }
}
