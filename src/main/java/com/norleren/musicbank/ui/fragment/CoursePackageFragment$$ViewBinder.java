/*
 * Binds the six course-package views to their fields on a CoursePackageFragment and returns an
 * unbinder that nulls them again. bind resolves each id with findRequiredView and casts it to the
 * field's type. No listeners are attached, so unbinding only clears fields. As with the other
 * binders, unbind works once and createUnbinder can be overridden to supply another unbinder.
 */
package com.norleren.musicbank.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.AutoSwipeRefreshLayout;

public class CoursePackageFragment$$ViewBinder<T extends CoursePackageFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CoursePackageUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so the layout must contain all six ids. The quoted text names the
    // field in the resulting error.
    view = finder.findRequiredView(source, R.id.rlv_main_courses, "field 'mRlvMainCourses'");
    target.mRlvMainCourses = finder.castView(view, R.id.rlv_main_courses, "field 'mRlvMainCourses'");
    view = finder.findRequiredView(source, R.id.srl_course_packages, "field 'mSrlCoursePackages'");
    target.mSrlCoursePackages = finder.castView(view, R.id.srl_course_packages, "field 'mSrlCoursePackages'");
    view = finder.findRequiredView(source, R.id.tv_content_empty, "field 'mTvContentEmpty'");
    target.mTvContentEmpty = finder.castView(view, R.id.tv_content_empty, "field 'mTvContentEmpty'");
    view = finder.findRequiredView(source, R.id.ll_content_empty, "field 'mLlContentEmpty'");
    target.mLlContentEmpty = finder.castView(view, R.id.ll_content_empty, "field 'mLlContentEmpty'");
    view = finder.findRequiredView(source, R.id.tv_network_error, "field 'mTvNetworkError'");
    target.mTvNetworkError = finder.castView(view, R.id.tv_network_error, "field 'mTvNetworkError'");
    view = finder.findRequiredView(source, R.id.ll_network_error, "field 'mLlNetworkError'");
    target.mLlNetworkError = finder.castView(view, R.id.ll_network_error, "field 'mLlNetworkError'");
    return unbinder;
  }

  protected CoursePackageUnbinder<T> createUnbinder(T target) {
    return new CoursePackageUnbinder<T>(target);
  }

  protected static class CoursePackageUnbinder<T extends CoursePackageFragment> implements Unbinder {
    private T target;

    protected CoursePackageUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after clearFields makes a second call throw IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      target = null;
    }

    /**
     * Only fields are cleared because bind set no listeners on these views.
     */
    protected void clearFields(T target) {
      target.mRlvMainCourses = null;
      target.mSrlCoursePackages = null;
      target.mTvContentEmpty = null;
      target.mLlContentEmpty = null;
      target.mTvNetworkError = null;
      target.mLlNetworkError = null;
    }
  }
}
