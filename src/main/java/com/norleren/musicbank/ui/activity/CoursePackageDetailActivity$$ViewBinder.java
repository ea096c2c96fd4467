/*
 * Wires the course package detail screen's views into a CoursePackageDetailActivity. bind finds
 * the title text, toolbar, sign-up text, description text, teacher image and features text by id
 * and stores each in the matching target field. No click handlers are set here. The returned
 * unbinder clears the six fields once and rejects a second unbind.
 */
package com.norleren.musicbank.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class CoursePackageDetailActivity$$ViewBinder<T extends CoursePackageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CoursePackageDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a label naming the field, which is used in the failure message if the
    // layout lacks that id; the cast then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mTvMainTitleCenter = finder.castView(view, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_main, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_sign, "field 'mTvCourseDetailSign'");
    target.mTvCourseDetailSign = finder.castView(view, R.id.tv_course_detail_sign, "field 'mTvCourseDetailSign'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_des, "field 'mTvCourseDetailDes'");
    target.mTvCourseDetailDes = finder.castView(view, R.id.tv_course_detail_des, "field 'mTvCourseDetailDes'");
    view = finder.findRequiredView(source, R.id.iv_course_teach, "field 'mIvCourseTeach'");
    target.mIvCourseTeach = finder.castView(view, R.id.iv_course_teach, "field 'mIvCourseTeach'");
    view = finder.findRequiredView(source, R.id.tv_course_detail_features, "field 'mTvCourseDetailFeatures'");
    target.mTvCourseDetailFeatures = finder.castView(view, R.id.tv_course_detail_features, "field 'mTvCourseDetailFeatures'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder with extra cleanup.
   */
  protected CoursePackageDetailUnbinder<T> createUnbinder(T target) {
    return new CoursePackageDetailUnbinder<T>(target);
  }

  protected static class CoursePackageDetailUnbinder<T extends CoursePackageDetailActivity> implements Unbinder {
    private T target;

    protected CoursePackageDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Dropping the target lets the activity be collected, and it also marks the bindings as
      // cleared for the guard above.
      target = null;
    }

    /**
     * Only the target's fields are nulled; the views themselves are left untouched.
     */
    protected void releaseViews(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbar = null;
      target.mTvCourseDetailSign = null;
      target.mTvCourseDetailDes = null;
      target.mIvCourseTeach = null;
      target.mTvCourseDetailFeatures = null;
    }
  }
}
