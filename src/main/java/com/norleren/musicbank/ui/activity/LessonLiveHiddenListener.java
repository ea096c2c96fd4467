/*
 * PlayerController callback object created only through create, which pins one LessonLiveActivity;
 * it carries no state besides that activity, so each onHidden call has the same effect on the
 * toolbar.
 */
package com.norleren.musicbank.ui.activity;

import com.norleren.musicbank.ui.widget.PlayerController;

/**
 * Runs LessonLiveActivity's hideToolbar whenever the PlayerController reports it is hidden.
 */
final class LessonLiveHiddenListener implements PlayerController.OnHiddenListener {
  private final LessonLiveActivity activity;

  private LessonLiveHiddenListener(LessonLiveActivity activity) {
    this.activity = activity;
  }

  public static PlayerController.OnHiddenListener create(LessonLiveActivity activity) {
    return new LessonLiveHiddenListener(activity);
  }

  @Override
  public void onHidden() {
    activity.hideToolbar();
  }
}
