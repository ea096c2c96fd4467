package com.norleren.musicbank.ui.fragment;

import android.content.DialogInterface;

/**
 * Dialog click listener that passes the dialog and the button index straight to
 * FindPasswordFragment.onDialogClick.
 */
final class FindPasswordClickListener implements DialogInterface.OnClickListener {
  private final FindPasswordFragment fragment;

  private FindPasswordClickListener(FindPasswordFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(FindPasswordFragment fragment) {
    return new FindPasswordClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onDialogClick(dialog, which);
  }
}
