/*
 * Success callback for getCode in sendSms. It keeps the caller's action type and passes it to
 * LoginAction.publishSms, with the received object cast to String.
 */
package com.norleren.musicbank.actions;

import rx.functions.Action1;

final class LoginRequestHandler implements Action1 {
  private final LoginAction action;
  private final String requestType;

  private LoginRequestHandler(LoginAction action, String requestType) {

    this.action = action;
    this.requestType = requestType;
  }

  public static Action1 create(LoginAction action, String requestType) {
    return new LoginRequestHandler(action, requestType);
  }

  @Override
  public void call(Object object) {
    action.publishSms(requestType, (String) object);
  }
}
