/*
 * Ties one CoursePackage to a click: create stores the adapter and package, and each click passes
 * that same package plus the clicked view to CoursePackageAdapter.onCoursePackageClick, so the
 * adapter knows which item was tapped.
 */
package com.norleren.musicbank.ui.adapter;

import android.view.View;

import com.norleren.musicbank.model.CoursePackage;

final class CoursePackageClickListener implements View.OnClickListener {
  private final CoursePackage coursePackage;

  private final CoursePackageAdapter adapter;

  private CoursePackageClickListener(CoursePackageAdapter adapter, CoursePackage coursePackage) {
    this.adapter = adapter;
    this.coursePackage = coursePackage;
  }

  public static View.OnClickListener create(CoursePackageAdapter adapter, CoursePackage coursePackage) {
    return new CoursePackageClickListener(adapter, coursePackage);
  }

  @Override
  public void onClick(View view) {
    adapter.onCoursePackageClick(coursePackage, view);
  }
}
