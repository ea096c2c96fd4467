/*
 * Binds the curriculum RecyclerView to CurriculumFragment.mRlvCurriculum and returns an unbinder
 * that nulls it again. The id is looked up as required, so the layout must contain it, and a
 * second unbind throws because the unbinder clears its target after the first call.
 */
package com.norleren.musicbank.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class CurriculumFragment$$ViewBinder<T extends CurriculumFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CurriculumUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rlv_curriculum, "field 'mRlvCurriculum'");
    target.mRlvCurriculum = finder.castView(view, R.id.rlv_curriculum, "field 'mRlvCurriculum'");
    return unbinder;
  }

  protected CurriculumUnbinder<T> createUnbinder(T target) {
    return new CurriculumUnbinder<T>(target);
  }

  protected static class CurriculumUnbinder<T extends CurriculumFragment> implements Unbinder {
    private T target;

    protected CurriculumUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearFields is what makes a repeated unbind fail with
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      target = null;
    }

    protected void clearFields(T target) {
      target.mRlvCurriculum = null;
    }
  }
}
