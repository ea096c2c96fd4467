/*
 * Dialog button listener bound to one SettingActivity; each click hands the dialog and button
 * index to that activity's logout. Instances come only from create.
 */
package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

final class SettingClickListener implements DialogInterface.OnClickListener {
  private final SettingActivity activity;

  private SettingClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SettingActivity activity) {
    return new SettingClickListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.logout(dialog, which);
  }
}
