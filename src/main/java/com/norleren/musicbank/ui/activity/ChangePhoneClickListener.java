/*
 * Dialog button listener bound to one ChangePhoneActivity; each click passes its dialog and button
 * index unchanged to that activity's sendVoiceCode. Instances come only from create.
 */
package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

final class ChangePhoneClickListener implements DialogInterface.OnClickListener {
  private final ChangePhoneActivity activity;

  private ChangePhoneClickListener(ChangePhoneActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(ChangePhoneActivity activity) {
    return new ChangePhoneClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.sendVoiceCode(dialog, which);
  }
}
