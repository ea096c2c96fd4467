/*
 * Wires the course list screen's views into a CurriculumActivity. bind finds the title text,
 * toolbar, tab layout and view pager by id and stores each in the matching target field. The
 * returned unbinder nulls those four fields on its single allowed unbind call.
 */
package com.norleren.musicbank.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class CurriculumActivity$$ViewBinder<T extends CurriculumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    CurriculumUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Binding fails if an id is missing or a view has the wrong type, and this label names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mTvMainTitleCenter = finder.castView(view, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    view = finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'");
    target.mToolbarMain = finder.castView(view, R.id.toolbar_main, "field 'mToolbarMain'");
    view = finder.findRequiredView(source, R.id.tab_course, "field 'mTabCourse'");
    target.mTabCourse = finder.castView(view, R.id.tab_course, "field 'mTabCourse'");
    view = finder.findRequiredView(source, R.id.vp_course, "field 'mVpCourse'");
    target.mVpCourse = finder.castView(view, R.id.vp_course, "field 'mVpCourse'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can supply its own unbinder.
   */
  protected CurriculumUnbinder<T> createUnbinder(T target) {
    return new CurriculumUnbinder<T>(target);
  }

  protected static class CurriculumUnbinder<T extends CurriculumActivity> implements Unbinder {
    private T target;

    protected CurriculumUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise try to release a target that is
      // already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mTabCourse = null;
      target.mVpCourse = null;
    }
  }
}
