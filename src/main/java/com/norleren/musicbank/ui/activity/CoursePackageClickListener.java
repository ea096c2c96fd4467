/*
 * View click listener built only by create, which binds it to a single
 * CoursePackageDetailActivity; the private constructor prevents a listener without an activity,
 * and the listener keeps no state of its own.
 */
package com.norleren.musicbank.ui.activity;

import android.view.View;

/**
 * Click listener that forwards the clicked view to CoursePackageDetailActivity's
 * onSignClick.
 */
final class CoursePackageClickListener implements View.OnClickListener {
  private final CoursePackageDetailActivity activity;

  private CoursePackageClickListener(CoursePackageDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CoursePackageDetailActivity activity) {
    return new CoursePackageClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    activity.onSignClick(v);
  }
}
