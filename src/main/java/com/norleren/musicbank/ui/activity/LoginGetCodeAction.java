/*
 * RxJava Action0 built only through create, which fixes one LoginActivity for the action's
 * lifetime; the action holds no state beyond that reference.
 */
package com.norleren.musicbank.ui.activity;

import rx.functions.Action0;

/**
 * Action0 that runs LoginActivity's disableGetCodeButton on each call.
 */
final class LoginGetCodeAction implements Action0 {
  private final LoginActivity activity;

  private LoginGetCodeAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(LoginActivity activity) {
    return new LoginGetCodeAction(activity);
  }

  @Override
  public void call() {
    activity.disableGetCodeButton();
  }
}
