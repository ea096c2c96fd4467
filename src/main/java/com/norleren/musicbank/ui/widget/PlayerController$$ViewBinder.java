/*
 * Binds the six views of a PlayerController layout into the target's fields by resource id, and
 * sends clicks on the pause, progress, mute and scale views to target.onClick. bind looks up each
 * view as required in source, casts it into its field, and records the four clickable views in an
 * InnerUnbinder, which it returns. Calling unbind on that object removes the click listeners,
 * nulls all six fields and clears its own target, so a second unbind throws IllegalStateException.
 */
package com.norleren.musicbank.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class PlayerController$$ViewBinder<T extends PlayerController> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is found so that each clickable view can be recorded
    // on it as soon as it is bound; subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_player_controller_pause, "field 'mIvPlayerControllerPause' and method 'onClick'");
    target.mIvPlayerControllerPause = finder.castView(view, R.id.iv_player_controller_pause, "field 'mIvPlayerControllerPause'");
    unbinder.pauseView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before forwarding to onClick, and
    // the same target method handles all four views, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The two time labels get no listener, so they are not kept on the unbinder and unbind only
    // nulls their fields.
    target.mTvPlayerControllerTimeCurrent = finder.castView(finder.findRequiredView(source, R.id.tv_player_controller_time_current, "field 'mTvPlayerControllerTimeCurrent'"), R.id.tv_player_controller_time_current, "field 'mTvPlayerControllerTimeCurrent'");
    // The seek bar also gets a click listener; onClick has no case for its id, so such clicks
    // change nothing.
    view = finder.findRequiredView(source, R.id.sb_player_controller_progress, "field 'mSbPlayerControllerProgress' and method 'onClick'");
    target.mSbPlayerControllerProgress = finder.castView(view, R.id.sb_player_controller_progress, "field 'mSbPlayerControllerProgress'");
    unbinder.progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvPlayerControllerTimeTotal = finder.castView(finder.findRequiredView(source, R.id.tv_player_controller_time_total, "field 'mTvPlayerControllerTimeTotal'"), R.id.tv_player_controller_time_total, "field 'mTvPlayerControllerTimeTotal'");
    view = finder.findRequiredView(source, R.id.iv_player_controller_mute, "field 'mIvPlayerControllerMute' and method 'onClick'");
    target.mIvPlayerControllerMute = finder.castView(view, R.id.iv_player_controller_mute, "field 'mIvPlayerControllerMute'");
    unbinder.muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_player_controller_scale, "field 'mIvPlayerControllerScale' and method 'onClick'");
    target.mIvPlayerControllerScale = finder.castView(view, R.id.iv_player_controller_scale, "field 'mIvPlayerControllerScale'");
    unbinder.scaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PlayerController> implements Unbinder {
    private T target;

    View pauseView;

    View progressView;

    View muteView;

    View scaleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a repeated unbind fail fast instead of touching
      // views that may already be gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Uses the view references saved during bind, which findRequiredView supplied, so the
     * listeners can be removed without looking the views up again.
     */
    protected void unbind(T target) {
      pauseView.setOnClickListener(null);
      target.mIvPlayerControllerPause = null;
      target.mTvPlayerControllerTimeCurrent = null;
      progressView.setOnClickListener(null);
      target.mSbPlayerControllerProgress = null;
      target.mTvPlayerControllerTimeTotal = null;
      muteView.setOnClickListener(null);
      target.mIvPlayerControllerMute = null;
      scaleView.setOnClickListener(null);
      target.mIvPlayerControllerScale = null;
    }
  }
}
