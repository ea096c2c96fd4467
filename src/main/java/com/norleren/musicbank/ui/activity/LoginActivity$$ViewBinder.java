/*
 * Connects a LoginActivity to its layout views: bind finds each required view by id in the source
 * and casts it into the matching target field. For the four clickable views it also installs a
 * debouncing listener that forwards to target.onClick, and it records each of those views on an
 * ActivityUnbinder, which bind returns. Calling unbind on that object nulls every bound field and
 * removes the four listeners. A second call throws IllegalStateException.
 */
package com.norleren.musicbank.ui.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
@SuppressWarnings("UnusedDeclaration")
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws, using the given description, when an id is missing from the source,
   * so a layout lacking any of these ids stops binding at that view. For the clickable views the
   * description names both the field and the onClick method.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be stored on it as soon as it is
    // found. createUnbinder is the overridable hook that supplies it.
    ActivityUnbinder<T> unbinder = createUnbinder(target);

    target.mTvMainTitleCenter = finder.castView(finder.findRequiredView(source, R.id.tv_main_title_center, "field 'mTvMainTitleCenter'"), R.id.tv_main_title_center, "field 'mTvMainTitleCenter'");
    target.mToolbarMain = finder.castView(finder.findRequiredView(source, R.id.toolbar_main, "field 'mToolbarMain'"), R.id.toolbar_main, "field 'mToolbarMain'");
    target.mEtInputPhone = finder.castView(finder.findRequiredView(source, R.id.et_input_phone, "field 'mEtInputPhone'"), R.id.et_input_phone, "field 'mEtInputPhone'");
    target.mEtInputPassword = finder.castView(finder.findRequiredView(source, R.id.et_input_password, "field 'mEtInputPassword'"), R.id.et_input_password, "field 'mEtInputPassword'");
    // One local is reused for all four clickable views, so the same View instance is cast into the
    // field, stored on the unbinder and given the listener.
    View view;
    view = finder.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onClick'");
    target.mBtLogin = finder.castView(view, R.id.bt_login, "field 'mBtLogin'");
    // Kept here because clearFields removes this listener later, after it has already nulled the
    // target field that points to the same view.
    unbinder.btLoginView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // burst of rapid taps reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_code, "field 'mTvLoginCode' and method 'onClick'");
    target.mTvLoginCode = finder.castView(view, R.id.tv_login_code, "field 'mTvLoginCode'");
    unbinder.tvLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "field 'mTvForgotPassword' and method 'onClick'");
    target.mTvForgotPassword = finder.castView(view, R.id.tv_forgot_password, "field 'mTvForgotPassword'");
    unbinder.tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    unbinder.tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mTilInputPsd = finder.castView(finder.findRequiredView(source, R.id.til_input_psd, "field 'mTilInputPsd'"), R.id.til_input_psd, "field 'mTilInputPsd'");
    target.mTilInputPhone = finder.castView(finder.findRequiredView(source, R.id.til_input_phone, "field 'mTilInputPhone'"), R.id.til_input_phone, "field 'mTilInputPhone'");

    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the clickable views whose listeners must be detached.
   */
  protected static class ActivityUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View btLoginView;
    View tvLoginCodeView;
    View tvForgotPasswordView;
    View tvGetCodeView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. It is null after the first unbind, so a repeat call
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mTvMainTitleCenter = null;
      target.mToolbarMain = null;
      target.mEtInputPhone = null;
      target.mEtInputPassword = null;
      target.mBtLogin = null;
      target.mTvLoginCode = null;
      target.mTvForgotPassword = null;
      target.mTvGetCode = null;
      target.mTilInputPsd = null;
      target.mTilInputPhone = null;

      // Uses the views saved during bind, because the target fields were nulled just above.
      btLoginView.setOnClickListener(null);
      tvLoginCodeView.setOnClickListener(null);
      tvForgotPasswordView.setOnClickListener(null);
      tvGetCodeView.setOnClickListener(null);
    }
  }
}
