/*
 * Wires SetPasswordFragment's two password fields and its complete button, and later releases
 * them. bind casts each required view into the fragment's fields and routes button clicks to the
 * fragment's no-argument onClick. The button view is kept on a SetPasswordUnbinder so unbind can
 * detach its listener; unbind may run only once per bind.
 */
package com.norleren.musicbank.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

public class SetPasswordFragment$$ViewBinder<T extends SetPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before lookups so the button view can be stored on it as soon as it is found.
    SetPasswordUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mEtSetPassword = finder.castView(finder.findRequiredView(source, R.id.et_set_password, "field 'mEtSetPassword'"), R.id.et_set_password, "field 'mEtSetPassword'");
    target.mEtSetPasswordSecond = finder.castView(finder.findRequiredView(source, R.id.et_set_password_second, "field 'mEtSetPasswordSecond'"), R.id.et_set_password_second, "field 'mEtSetPasswordSecond'");
    // Fails with this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.bt_set_complete, "field 'mBtSetComplete' and method 'onClick'");
    target.mBtSetComplete = finder.castView(view, R.id.bt_set_complete, "field 'mBtSetComplete'");
    unbinder.setCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's handler takes no View, since only one view is clickable.
        target.onClick();
      }
    });
    return unbinder;
  }

  protected SetPasswordUnbinder<T> createUnbinder(T target) {
    return new SetPasswordUnbinder<T>(target);
  }

  protected static class SetPasswordUnbinder<T extends com.norleren.musicbank.ui.fragment.SetPasswordFragment> implements Unbinder {
    private T target;

    View setCompleteView;

    protected SetPasswordUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again after a successful unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mEtSetPassword = null;
      target.mEtSetPasswordSecond = null;
      // Removed through the stored view, because the target's button field is nulled next.
      setCompleteView.setOnClickListener(null);
      target.mBtSetComplete = null;
    }
  }
}
