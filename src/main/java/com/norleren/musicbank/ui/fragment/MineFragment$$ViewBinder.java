/*
 * Wires MineFragment's layout views to its fields and click handler, and later undoes that wiring.
 * bind looks up each required view in the source, casts it into the matching fragment field, and
 * gives each clickable view a debouncing listener that forwards to onClick. Views that get a
 * listener are also stored on the returned unbinder. unbind then removes those listeners and nulls
 * the fragment fields, and it may run only once per bind.
 */
package com.norleren.musicbank.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;
import com.norleren.musicbank.ui.widget.CustomItemView;
import com.norleren.musicbank.ui.widget.RoundImageView;

// Generated code from Butter Knife. Do not modify!
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is bound;
    // releaseViews needs all six of its view fields set.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.riv_mine_header, "field 'mRivMineHeader' and method 'onClick'");
    target.mRivMineHeader = finder.castView(view, R.id.riv_mine_header, "field 'mRivMineHeader'");
    unbinder.mineHeaderView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name text has no click handler, so it is only assigned to the field and is not kept on
    // the unbinder.
    target.mTvMineName = finder.castView(finder.findRequiredView(source, R.id.tv_mine_name, "field 'mTvMineName'"), R.id.tv_mine_name, "field 'mTvMineName'");
    view = finder.findRequiredView(source, R.id.civ_mine_courses, "field 'mCivMineCourses' and method 'onClick'");
    target.mCivMineCourses = finder.castView(view, R.id.civ_mine_courses, "field 'mCivMineCourses'");
    unbinder.coursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // My orders has a click handler but no field in the fragment, so the view is kept only for the
    // unbinder and is never cast.
    view = finder.findRequiredView(source, R.id.civ_my_orders, "method 'onClick'");
    unbinder.myOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_listener_together, "field 'mCivListenerTogether' and method 'onClick'");
    target.mCivListenerTogether = finder.castView(view, R.id.civ_listener_together, "field 'mCivListenerTogether'");
    unbinder.listenerTogetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_feedback, "field 'mCivFeedback' and method 'onClick'");
    target.mCivFeedback = finder.castView(view, R.id.civ_feedback, "field 'mCivFeedback'");
    unbinder.feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.civ_contact_service, "field 'mCivContactService' and method 'onClick'");
    target.mCivContactService = finder.castView(view, R.id.civ_contact_service, "field 'mCivContactService'");
    unbinder.contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding; the background image's long-click handler is set by the fragment
    // itself in init, not here.
    target.mIvMineBg = finder.castView(finder.findRequiredView(source, R.id.iv_mine_bg, "field 'mIvMineBg'"), R.id.iv_mine_bg, "field 'mIvMineBg'");
    return unbinder;
  }

  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the fragment and every view that received a click listener, so unbind can detach exactly
   * those listeners.
   */
  protected static class ViewBinderUnbinder<T extends MineFragment> implements Unbinder {
    private T fragment;

    View mineHeaderView;

    View coursesView;

    View myOrdersView;

    View listenerTogetherView;

    View feedbackView;

    View contactServiceView;

    protected ViewBinderUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      // A null fragment means the bindings were already released, so a second unbind call throws
      // instead of touching the views twice.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(fragment);
      fragment = null;
    }

    /**
     * Clearing the listeners drops their references to the fragment, and nulling the fields stops
     * the fragment from holding views after its view is gone.
     */
    protected void releaseViews(T target) {
      mineHeaderView.setOnClickListener(null);

      target.mRivMineHeader = null;

      target.mTvMineName = null;

      coursesView.setOnClickListener(null);

      target.mCivMineCourses = null;

      myOrdersView.setOnClickListener(null);

      listenerTogetherView.setOnClickListener(null);

      target.mCivListenerTogether = null;

      feedbackView.setOnClickListener(null);

      target.mCivFeedback = null;

      contactServiceView.setOnClickListener(null);

      target.mCivContactService = null;

      target.mIvMineBg = null;
    }
  }
}
