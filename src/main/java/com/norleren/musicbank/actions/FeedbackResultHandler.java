/*
 * Success callback for the feedback API call. It casts the result to Integer and hands it to
 * FeedbackAction.succeed as the feedback id.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class FeedbackResultHandler implements Action1 {
  private final FeedbackAction action;

  private FeedbackResultHandler(FeedbackAction action) {

    this.action = action;
  }

  public static Action1 create(FeedbackAction action) {
    return new FeedbackResultHandler(action);
  }

  @Override
  public void call(Object object) {
    action.succeed((Integer) object);
  }
}
