package com.norleren.musicbank.ui.activity;

import com.norleren.musicbank.ui.widget.ReservationDialog;

/**
 * Passes the phone entered in ReservationDialog to ToolbarActivity, keeping a reference to that
 * activity.
 */
final class ReservationCommitListener implements ReservationDialog.ReservationListener {
  private final ToolbarActivity activity;

  private ReservationCommitListener(ToolbarActivity activity) {
    this.activity = activity;
  }

  public static ReservationDialog.ReservationListener create(ToolbarActivity activity) {
    return new ReservationCommitListener(activity);
  }

  @Override
  public void commit(String phone) {
    activity.onReservationCommitted(phone);
  }
}
