package com.norleren.musicbank.ui.activity;

import android.content.DialogInterface;

import com.norleren.musicbank.model.UpdateInfo;

/**
 * Holds the UpdateInfo fixed at creation, so each click passes that same info to openInstallUrl.
 */
final class MainActivityUpdateClickListener implements DialogInterface.OnClickListener {
  private final MainActivity2$1 owner;

  private final UpdateInfo info;

  private MainActivityUpdateClickListener(MainActivity2$1 owner, UpdateInfo info) {
    this.owner = owner;
    this.info = info;
  }

  public static DialogInterface.OnClickListener create(MainActivity2$1 owner, UpdateInfo info) {
    return new MainActivityUpdateClickListener(owner, info);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.openInstallUrl(info, dialog, which);
  }
}
