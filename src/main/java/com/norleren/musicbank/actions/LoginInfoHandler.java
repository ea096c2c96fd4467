/*
 * Success callback for loginWithCode in register. It casts the result to PersonInfo and hands it
 * to LoginAction.publishRegister.
 */
package com.norleren.musicbank.actions;

import com.norleren.musicbank.model.PersonInfo;

import rx.functions.Action1;

final class LoginInfoHandler implements Action1 {
  private final LoginAction action;

  private LoginInfoHandler(LoginAction action) {

    this.action = action;
  }

  public static Action1 create(LoginAction action) {
    return new LoginInfoHandler(action);
  }

  @Override
  public void call(Object object) {
    action.publishRegister((PersonInfo) object);
  }
}
