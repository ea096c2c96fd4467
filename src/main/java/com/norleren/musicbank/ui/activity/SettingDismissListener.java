package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

/**
 * Holds no state, so the single shared instance serves every dialog using it.
 */
final class SettingDismissListener implements DialogInterface.OnClickListener {
  private static final SettingDismissListener INSTANCE = new SettingDismissListener();

  private SettingDismissListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    SettingActivity$1.dismissDialog(dialog, which);
  }
}
