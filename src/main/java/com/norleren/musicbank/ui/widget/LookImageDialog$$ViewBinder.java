/*
 * Binder that finds the dialog's title text, zoomable image and close icon in the given source,
 * stores them in the dialog's fields, and sends close-icon clicks to the dialog's onClick. The
 * returned unbinder keeps the close view so it can remove that listener later, and a second unbind
 * call fails.
 */
package com.norleren.musicbank.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class LookImageDialog$$ViewBinder<T extends LookImageDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the view that gets a click listener can be recorded on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvImageTitle = finder.castView(finder.findRequiredView(source, R.id.tv_image_title, "field 'mTvImageTitle'"), R.id.tv_image_title, "field 'mTvImageTitle'");
    target.mZivLookImage = finder.castView(finder.findRequiredView(source, R.id.ziv_look_image, "field 'mZivLookImage'"), R.id.ziv_look_image, "field 'mZivLookImage'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_close_image, "field 'mIvCloseImage' and method 'onClick'");
    target.mIvCloseImage = finder.castView(view, R.id.iv_close_image, "field 'mIvCloseImage'");
    // Kept here so unbind can remove the listener without reading the dialog's field.
    unbinder.view = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LookImageDialog> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks bindings as already cleared, so calling unbind twice throws instead of
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvImageTitle = null;
      target.mZivLookImage = null;
      view.setOnClickListener(null);
      target.mIvCloseImage = null;
    }
  }
}
