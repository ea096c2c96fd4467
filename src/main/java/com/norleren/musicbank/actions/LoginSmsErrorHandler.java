/*
 * Error callback for getCode in sendSms. It casts the received object to Throwable and passes it,
 * with the payload captured at creation, to LoginAction.onSmsError.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class LoginSmsErrorHandler implements Action1 {
  private final LoginAction action;
  private final ActionPayload payload;

  private LoginSmsErrorHandler(LoginAction action, ActionPayload payload) {

    this.action = action;
    this.payload = payload;
  }

  public static Action1 create(LoginAction action, ActionPayload payload) {
    return new LoginSmsErrorHandler(action, payload);
  }

  @Override
  public void call(Object object) {
    action.onSmsError(payload, (Throwable) object);
  }
}
