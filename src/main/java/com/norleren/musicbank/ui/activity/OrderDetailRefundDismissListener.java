package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

/**
 * Calls a static method and holds no state, so one shared instance serves all refund dialogs.
 */
final class OrderDetailRefundDismissListener implements DialogInterface.OnClickListener {
  private static final OrderDetailRefundDismissListener INSTANCE = new OrderDetailRefundDismissListener();

  private OrderDetailRefundDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    OrderDetailActivity._lambda$refund$5(dialog, which);
  }
}
