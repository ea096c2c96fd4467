/*
 * Error callback for the feedback API call. It casts the received object to Throwable and passes
 * it, with the payload captured at creation, to FeedbackAction.onError.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class FeedbackErrorHandler implements Action1 {
  private final FeedbackAction action;
  private final ActionPayload payload;

  private FeedbackErrorHandler(FeedbackAction action, ActionPayload payload) {

    this.action = action;
    this.payload = payload;
  }

  public static Action1 create(FeedbackAction action, ActionPayload payload) {
    return new FeedbackErrorHandler(action, payload);
  }

  @Override
  public void call(Object object) {
    action.onError(payload, (Throwable) object);
  }
}
