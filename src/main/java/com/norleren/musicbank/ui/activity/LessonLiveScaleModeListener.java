/*
 * Scale-mode callback for LiveVideoView2 that passes the new scale mode integer, unchanged, to the
 * bound LessonLiveActivity's changeScale. The activity is fixed once through create.
 */
package com.norleren.musicbank.ui.activity;

import com.norleren.musicbank.ui.widget.LiveVideoView2;

final class LessonLiveScaleModeListener implements LiveVideoView2.OnVideoScaleModeChange {
  private final LessonLiveActivity activity;

  private LessonLiveScaleModeListener(LessonLiveActivity activity) {
    this.activity = activity;
  }

  public static LiveVideoView2.OnVideoScaleModeChange create(LessonLiveActivity activity) {
    return new LessonLiveScaleModeListener(activity);
  }

  @Override
  public void changeScale(int scaleMode) {
    activity.changeScale(scaleMode);
  }
}
