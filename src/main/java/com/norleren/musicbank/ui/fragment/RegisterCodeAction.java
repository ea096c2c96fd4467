package com.norleren.musicbank.ui.fragment;

import rx.functions.Action0;

/**
 * Rx action that calls requestRegisterCode on RegisterFragment each time it runs.
 */
final class RegisterCodeAction implements Action0 {
  private final RegisterFragment fragment;

  private RegisterCodeAction(RegisterFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(RegisterFragment fragment) {
    return new RegisterCodeAction(fragment);
  }

  @Override
  public void call() {
    fragment.requestRegisterCode();
  }
}
