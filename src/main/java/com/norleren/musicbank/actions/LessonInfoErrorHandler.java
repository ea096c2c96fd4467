/*
 * Error callback for getLessonInfo. It casts the received object to Throwable and passes it, with
 * the request's payload captured at creation, to LessonInfoAction.onError.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class LessonInfoErrorHandler implements Action1 {
  private final LessonInfoAction action;
  private final ActionPayload payload;

  private LessonInfoErrorHandler(LessonInfoAction action, ActionPayload payload) {

    this.action = action;
    this.payload = payload;
  }

  public static Action1 create(LessonInfoAction action, ActionPayload payload) {
    return new LessonInfoErrorHandler(action, payload);
  }

  @Override
  public void call(Object object) {
    action.onError(payload, (Throwable) object);
  }
}
