/*
 * Shared, stateless dialog listener: since it only calls the static
 * ToolbarActivity.callCustomerService, one instance serves every dialog through getInstance.
 */
package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

final class ToolbarItemDismissListener implements DialogInterface.OnClickListener {
  private static final ToolbarItemDismissListener INSTANCE = new ToolbarItemDismissListener();

  private ToolbarItemDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ToolbarActivity.callCustomerService(dialog, which);
  }
}
