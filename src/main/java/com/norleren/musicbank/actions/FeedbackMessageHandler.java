package com.norleren.musicbank.actions;

import rx.functions.Action1;

/**
 * Receives the String from getString and reports it through fail for the payload captured at
 * creation.
 */
final class FeedbackMessageHandler implements Action1 {
  private final FeedbackAction action;
  private final ActionPayload payload;

  private FeedbackMessageHandler(FeedbackAction action, ActionPayload payload) {

    this.action = action;
    this.payload = payload;
  }

  public static Action1 create(FeedbackAction action, ActionPayload payload) {
    return new FeedbackMessageHandler(action, payload);
  }

  @Override
  public void call(Object object) {
    action.fail(payload, (String) object);
  }
}
