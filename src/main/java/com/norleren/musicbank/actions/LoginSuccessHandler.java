/*
 * Success callback for loginWithPassword in login. It casts the result to PersonInfo and hands it
 * to LoginAction.publishLogin.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.model.PersonInfo;

import rx.functions.Action1;

final class LoginSuccessHandler implements Action1 {
  private final LoginAction action;

  private LoginSuccessHandler(LoginAction action) {

    this.action = action;
  }

  public static Action1 create(LoginAction action) {
    return new LoginSuccessHandler(action);
  }

  @Override
  public void call(Object object) {
    action.publishLogin((PersonInfo) object);
  }
}
