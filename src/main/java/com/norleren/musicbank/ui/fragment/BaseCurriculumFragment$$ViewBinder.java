/*
 * Fills the six view fields of BaseCurriculumFragment from its inflated layout by resource id, and
 * hands back an unbinder that sets the same six fields to null again.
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

public class BaseCurriculumFragment$$ViewBinder<T extends BaseCurriculumFragment>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    BaseCurriculumFragment$$ViewBinder.ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails when the id is absent from the source, with the field name in
    // the message; castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.rlv_curriculum, "field 'mRlvCurriculum'");
    target.mRlvCurriculum = finder.castView(view, R.id.rlv_curriculum, "field 'mRlvCurriculum'");
    view = finder.findRequiredView(source, R.id.srl_curriculums, "field 'mSrlCurriculums'");
    target.mSrlCurriculums = finder.castView(view, R.id.srl_curriculums, "field 'mSrlCurriculums'");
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

  /**
   * Subclasses can override this hook to return an unbinder that clears further fields.
   */
  protected BaseCurriculumFragment$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
    return new BaseCurriculumFragment$$ViewBinder.ViewUnbinder<T>(target);
  }

  /**
   * Holds the fragment only from bind until unbind runs.
   */
  protected static class ViewUnbinder<T extends BaseCurriculumFragment> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws, because the target reference is cleared after the first one.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns, so the fragment keeps no view reference after
     * unbind.
     */
    protected void clearViews(T target) {
      target.mRlvCurriculum = null;
      target.mSrlCurriculums = null;
      target.mTvContentEmpty = null;
      target.mLlContentEmpty = null;
      target.mTvNetworkError = null;
      target.mLlNetworkError = null;
    }
  }
}
