/*
 * Binds the five text views of a curriculum row, name, status, teacher, classroom and date, by
 * looking each up by resource id, casting it to TextView and storing it in the holder's field. It
 * returns an unbinder that holds the target until unbind, which nulls all five fields and then
 * drops the target. Lookups run in a fixed order, and if one fails the exception leaves the
 * earlier fields set and no unbinder is returned.
 */
package com.norleren.musicbank.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class CurriculumAdapter$CourseViewHolder$$ViewBinder<T extends CurriculumAdapter.CourseViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CurriculumViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_curriculum_name, "field 'mTvCurriculumName'");
    target.mTvCurriculumName = finder.<TextView>castView(view, R.id.tv_curriculum_name, "field 'mTvCurriculumName'");
    view = finder.findRequiredView(source, R.id.tv_curriculum_status, "field 'mTvCurriculumStatus'");
    target.mTvCurriculumStatus = finder.<TextView>castView(view, R.id.tv_curriculum_status, "field 'mTvCurriculumStatus'");
    view = finder.findRequiredView(source, R.id.tv_curriculum_teacher, "field 'mTvCurriculumTeacher'");
    target.mTvCurriculumTeacher = finder.<TextView>castView(view, R.id.tv_curriculum_teacher, "field 'mTvCurriculumTeacher'");
    view = finder.findRequiredView(source, R.id.tv_classroom, "field 'mTvClassroom'");
    target.mTvClassroom = finder.<TextView>castView(view, R.id.tv_classroom, "field 'mTvClassroom'");
    view = finder.findRequiredView(source, R.id.tv_curriculum_date, "field 'mTvCurriculumDate'");
    target.mTvCurriculumDate = finder.<TextView>castView(view, R.id.tv_curriculum_date, "field 'mTvCurriculumDate'");
    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return a subclass whose unbindViews clears more
   * fields.
   */
  protected CurriculumViewHolderUnbinder<T> createUnbinder(T target) {
    return new CurriculumViewHolderUnbinder<>(target);
  }

  protected static class CurriculumViewHolderUnbinder<T extends CurriculumAdapter.CourseViewHolder> implements Unbinder {
    private T target;

    protected CurriculumViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already cleared and throws rather than touching a
      // released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.mTvCurriculumName = null;
      target.mTvCurriculumStatus = null;
      target.mTvCurriculumTeacher = null;
      target.mTvClassroom = null;
      target.mTvCurriculumDate = null;
    }
  }
}
