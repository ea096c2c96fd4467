/*
 * Error callback for loginWithCode in register. It casts the received object to Throwable and
 * passes it, with the captured payload, to LoginAction.onRegisterError.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class LoginCodeErrorHandler implements Action1 {
  private final LoginAction action;
  private final ActionPayload payload;

  private LoginCodeErrorHandler(LoginAction action, ActionPayload payload) {

    this.action = action;
    this.payload = payload;
  }

  public static Action1 create(LoginAction action, ActionPayload payload) {
    return new LoginCodeErrorHandler(action, payload);
  }

  @Override
  public void call(Object object) {
    action.onRegisterError(payload, (Throwable) object);
  }
}
