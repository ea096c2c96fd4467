/*
 * Wires the register screen's views into RegisterFragment and later releases them. bind looks up
 * seven required views by id, casts each into the fragment's field, and gives four of them
 * (get-code text, commit button, voice-code text, agreement text) a click listener that forwards
 * to the fragment's single onClick(View). Each of those four views is also kept on a
 * RegisterUnbinder, because unbind must reach them to detach their listeners. bind must run before
 * the fragment touches its view fields, and unbind may run only once per bind.
 */
package com.norleren.musicbank.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.norleren.musicbank.R;

/**
 * Binds RegisterFragment or any subclass of it; the target's fields must be reachable from this
 * package.
 */
public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored on it as soon as it is found.
    RegisterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mEtRegisterInputPhone = finder.castView(finder.findRequiredView(source, R.id.et_register_input_phone, "field 'mEtRegisterInputPhone'"), R.id.et_register_input_phone, "field 'mEtRegisterInputPhone'");
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // shows up at bind time and not as a later null field.
    view = finder.findRequiredView(source, R.id.tv_register_get_code, "field 'mTvRegisterGetCode' and method 'onClick'");
    target.mTvRegisterGetCode = finder.castView(view, R.id.tv_register_get_code, "field 'mTvRegisterGetCode'");
    // Kept so clearFields can remove this listener; without it the view would keep calling into a
    // fragment whose fields are already null.
    unbinder.getCodeView = view;
    // The debouncing listener drops rapid repeat clicks; all four listeners call the same onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtRegisterInputCode = finder.castView(finder.findRequiredView(source, R.id.et_register_input_code, "field 'mEtRegisterInputCode'"), R.id.et_register_input_code, "field 'mEtRegisterInputCode'");
    view = finder.findRequiredView(source, R.id.bt_register_commit, "field 'mBtRegisterCommit' and method 'onClick'");
    target.mBtRegisterCommit = finder.castView(view, R.id.bt_register_commit, "field 'mBtRegisterCommit'");
    unbinder.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_voice_code, "field 'mTvRegisterVoiceCode' and method 'onClick'");
    target.mTvRegisterVoiceCode = finder.castView(view, R.id.tv_register_voice_code, "field 'mTvRegisterVoiceCode'");
    unbinder.voiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox and the two edit texts have no listener, so the unbinder holds no reference to
    // them.
    target.mCbRegisterReadAgree = finder.castView(finder.findRequiredView(source, R.id.cb_register_read_agree, "field 'mCbRegisterReadAgree'"), R.id.cb_register_read_agree, "field 'mCbRegisterReadAgree'");
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'mTvUserAgreement' and method 'onClick'");
    target.mTvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'mTvUserAgreement'");
    unbinder.agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so a binder for a subclass can supply its own unbinder subclass.
   */
  protected RegisterUnbinder<T> createUnbinder(T target) {
    return new RegisterUnbinder<T>(target);
  }

  protected static class RegisterUnbinder<T extends com.norleren.musicbank.ui.fragment.RegisterFragment> implements Unbinder {
    private T target;

    View getCodeView;

    View commitView;

    View voiceCodeView;

    View agreementView;

    protected RegisterUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind, or unbind after clearing, throws here rather than touching fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Nulling target is what marks the bindings as cleared for the check above.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mEtRegisterInputPhone = null;
      // Listeners are cleared on the stored views, because the target's view fields are nulled
      // alongside them.
      getCodeView.setOnClickListener(null);
      target.mTvRegisterGetCode = null;
      target.mEtRegisterInputCode = null;
      commitView.setOnClickListener(null);
      target.mBtRegisterCommit = null;
      voiceCodeView.setOnClickListener(null);
      target.mTvRegisterVoiceCode = null;
      target.mCbRegisterReadAgree = null;
      agreementView.setOnClickListener(null);
      target.mTvUserAgreement = null;
    }
  }
}
