/*
 * RxJava Action0 built only through create, which fixes one ChangePhoneActivity for the action's
 * lifetime; the action holds no other state, so repeated calls behave identically.
 */
package com.norleren.musicbank.ui.activity;

import rx.functions.Action0;

/**
 * Action0 that runs ChangePhoneActivity's disableGetCodeButton each time it is called.
 */
final class ChangePhoneGetCodeAction implements Action0 {
  private final ChangePhoneActivity activity;

  private ChangePhoneGetCodeAction(ChangePhoneActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(ChangePhoneActivity activity) {
    return new ChangePhoneGetCodeAction(activity);
  }

  @Override
  public void call() {
    activity.disableGetCodeButton();
  }
}
