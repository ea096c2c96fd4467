/*
 * Looks up the three views of a course package row by resource id, casts each to its widget type
 * and stores it in the matching holder field, then returns an unbinder that later sets those same
 * fields back to null. The strings passed with each lookup name the target field in the error
 * raised when a required view is absent or of the wrong type. Unbinding twice is rejected.
 */
package com.norleren.musicbank.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class CoursePackageAdapter$ViewHolder$$ViewBinder<T extends CoursePackageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CoursePackageViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_course_desc, "field 'mIvCourseDesc'");
    target.mIvCourseDesc = finder.<ImageView>castView(view, R.id.iv_course_desc, "field 'mIvCourseDesc'");
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'mTvCourseTitle'");
    target.mTvCourseTitle = finder.<TextView>castView(view, R.id.tv_course_title, "field 'mTvCourseTitle'");
    view = finder.findRequiredView(source, R.id.tv_course_info, "field 'mTvCourseInfo'");
    target.mTvCourseInfo = finder.<TextView>castView(view, R.id.tv_course_info, "field 'mTvCourseInfo'");
    return unbinder;
  }

  protected CoursePackageViewHolderUnbinder<T> createUnbinder(T target) {
    return new CoursePackageViewHolderUnbinder<>(target);
  }

  protected static class CoursePackageViewHolderUnbinder<T extends CoursePackageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected CoursePackageViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the fields, so a second unbind call finds null here and throws
      // instead of running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mIvCourseDesc = null;
      target.mTvCourseTitle = null;
      target.mTvCourseInfo = null;
    }
  }
}
