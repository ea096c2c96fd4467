/*
 * Completion listener for the NetEase live player that forwards the finished player to the bound
 * LessonLiveActivity's onCompletion. One activity is fixed at creation through create.
 */
package com.norleren.musicbank.ui.activity;

import com.netease.neliveplayer.NELivePlayer;

final class LessonLiveCompletionListener implements NELivePlayer.OnCompletionListener {
  private final LessonLiveActivity activity;

  private LessonLiveCompletionListener(LessonLiveActivity activity) {
    this.activity = activity;
  }

  public static NELivePlayer.OnCompletionListener create(LessonLiveActivity activity) {
    return new LessonLiveCompletionListener(activity);
  }

  @Override
  public void onCompletion(NELivePlayer player) {
    activity.onCompletion(player);
  }
}
