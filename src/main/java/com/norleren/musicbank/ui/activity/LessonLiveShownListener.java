/*
 * PlayerController callback object created only through create, which pins one LessonLiveActivity;
 * it carries no state besides that activity, so each onShown call has the same effect on the
 * toolbar.
 */
package com.norleren.musicbank.ui.activity;

import com.norleren.musicbank.ui.widget.PlayerController;

/**
 * Runs LessonLiveActivity's showToolbar whenever the PlayerController reports it is shown.
 */
final class LessonLiveShownListener implements PlayerController.OnShownListener {
  private final LessonLiveActivity activity;

  private LessonLiveShownListener(LessonLiveActivity activity) {
    this.activity = activity;
  }

  public static PlayerController.OnShownListener create(LessonLiveActivity activity) {
    return new LessonLiveShownListener(activity);
  }

  @Override
  public void onShown() {
    activity.showToolbar();
  }
}
