package com.norleren.musicbank.ui.fragment;

import android.content.DialogInterface;

import java.util.List;

/**
 * Dialog listener tied to the list captured at creation. The clicked index is handed to
 * onLessonChosen together with that list.
 */
final class HomeDialogClickListener implements DialogInterface.OnClickListener {
  private final HomeFragment fragment;
  private final List  list;

  private HomeDialogClickListener(HomeFragment fragment, List  list) {
    this.fragment = fragment;
    this.list = list;
  }

  public static DialogInterface.OnClickListener create(HomeFragment fragment, List  list) {
    return new HomeDialogClickListener(fragment, list);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.onLessonChosen(list, dialog, which);
  }
}
