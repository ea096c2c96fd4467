package com.norleren.musicbank.ui.fragment;

import android.content.DialogInterface;

/**
 * Dialog click listener that passes the dialog and the button index to
 * RegisterFragment.onRegisterDialogClick.
 */
final class RegisterClickListener implements DialogInterface.OnClickListener {
  private final RegisterFragment fragment;

  private RegisterClickListener(RegisterFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(RegisterFragment fragment) {
    return new RegisterClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onRegisterDialogClick(dialog, which);
  }
}
