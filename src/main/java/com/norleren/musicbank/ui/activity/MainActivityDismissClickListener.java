package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

/**
 * Holds no state, so the single shared instance serves every dialog that uses it.
 */
final class MainActivityDismissClickListener implements DialogInterface.OnClickListener {
  private static final MainActivityDismissClickListener INSTANCE = new MainActivityDismissClickListener();

  private MainActivityDismissClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainActivity2$1.dismissDialog(dialog, which);
  }
}
