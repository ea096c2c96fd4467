/*
 * Error callback for loginWithPassword in login. It casts the received object to Throwable and
 * passes it, with the payload captured at creation, to LoginAction.onLoginError.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class LoginErrorHandler implements Action1 {
  private final LoginAction action;
  private final ActionPayload payload;

  private LoginErrorHandler(LoginAction action, ActionPayload payload) {

    this.action = action;
    this.payload = payload;
  }

  public static Action1 create(LoginAction action, ActionPayload payload) {
    return new LoginErrorHandler(action, payload);
  }

  @Override
  public void call(Object object) {
    action.onLoginError(payload, (Throwable) object);
  }
}
