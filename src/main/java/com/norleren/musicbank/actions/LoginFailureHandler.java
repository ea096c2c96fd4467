package com.norleren.musicbank.actions;

import rx.functions.Action1;

/**
 * Receives the message String fetched by dispatchErrorResource and reports it through fail for the
 * stored payload.
 */
final class LoginFailureHandler implements Action1 {
  private final LoginAction action;
  private final ActionPayload payload;

  private LoginFailureHandler(LoginAction action, ActionPayload payload) {

    this.action = action;
    this.payload = payload;
  }

  public static Action1 create(LoginAction action, ActionPayload payload) {
    return new LoginFailureHandler(action, payload);
  }

  @Override
  public void call(Object object) {
    action.fail(payload, (String) object);
  }
}
