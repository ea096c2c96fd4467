/*
 * Dialog button listener bound to one LoginActivity that passes each click's dialog and button
 * index unchanged to onVoiceCodeConfirm. Instances are built only by create.
 */
package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
  private final LoginActivity activity;

  private LoginDialogClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(LoginActivity activity) {
    return new LoginDialogClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onVoiceCodeConfirm(dialog, which);
  }
}
