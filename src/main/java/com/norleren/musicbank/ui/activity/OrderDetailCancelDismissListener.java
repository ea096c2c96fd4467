package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

/**
 * Calls a static method and holds no state, so one shared instance serves all cancel dialogs.
 */
final class OrderDetailCancelDismissListener implements DialogInterface.OnClickListener {
  private static final OrderDetailCancelDismissListener INSTANCE = new OrderDetailCancelDismissListener();

  private OrderDetailCancelDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    OrderDetailActivity._lambda$cancelOrder$7(dialog, which);
  }
}
