package com.norleren.musicbank.ui.fragment;

import rx.functions.Action0;

/**
 * Rx action that calls requestCode on FindPasswordFragment each time it is invoked.
 */
final class FindPasswordCodeAction implements Action0 {
  private final FindPasswordFragment fragment;

  private FindPasswordCodeAction(FindPasswordFragment fragment) {
    this.fragment = fragment;
  }

  public static Action0 create(FindPasswordFragment fragment) {
    return new FindPasswordCodeAction(fragment);
  }

  @Override
  public void call() {
    fragment.requestCode();
  }
}
